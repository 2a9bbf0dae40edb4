/*
 * Uploads and deletes files through FileService. Each upload is a multipart request made of a file
 * part named "file" plus two text parts: a type tag and the file name. The Single and Completable
 * methods only move subscription to the io scheduler. The callback methods also deliver results on
 * the Android main thread, call showRetry on the DialogHost when subscribed and finishFlow after
 * the call ends, and then subscribe through the app's failure helpers.
 */
package pl.calnenex.carsharing.util.api.file

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.checkOffsetAndCount
import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import java.io.File
import java.nio.charset.Charset
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse

/**
 * Keeps no state besides the service, and each call builds fresh request parts from its path or
 * id.
 */
class FileRequestImpl(private val service: FileService) : FileRequest {

    // Builds a UTF-8 text body; appends a utf-8 charset to the media type when it has none
    private fun createPartFromString(partString: String): RequestBody {
        // If MultipartBody.FORM is null, the body has no media type but is still encoded as UTF-8.
        var mediaType: MediaType? = MultipartBody.FORM
        var charset: Charset = Charsets.UTF_8
        if (mediaType != null) {
            // charset(null) returns null when the media type has no charset parameter, and that is
            // the case that appends one.
            val mediaTypeCharset = mediaType.charset(null)
            if (mediaTypeCharset == null) {
                // Because FORM is multipart/form-data, this yields multipart/form-data;
                // charset=utf-8, and the default UTF-8 charset stays in use.
                mediaType = "$mediaType; charset=utf-8".toMediaType()
            } else {
                charset = mediaTypeCharset
            }
        }
        val bytes = partString.toByteArray(charset)
        val length = bytes.size
        checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
        // The body spans the whole array, so its length is the encoded byte count. For example,
        // "IMAGE" gives 5 bytes, and "zdjęcie.png" gives 12 because ę takes two bytes in UTF-8.
        return bytes.toRequestBody(mediaType, 0, length)
    }

    override fun deletePhoto(id: String): Completable {
        // The Completable is cold, so nothing is sent until the caller subscribes.
        return service.deleteFile(id).subscribeOn(Schedulers.io())
    }

    override fun uploadPhotos(photoPath: String): Single<String> {
        // The file is read when OkHttp writes the request, not here, so an unreadable path
        // surfaces as an error of the returned Single.
        val file = File(photoPath)
        val requestFile = file.asRequestBody("image/png".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        val fileRequestType = createPartFromString("IMAGE")

        val fileName = createPartFromString(file.name)

        return service.uploadFile(part, fileRequestType, fileName)
            .subscribeOn(Schedulers.io())
            .map { it.fileId }
    }

    override fun uploadFile(filePath: String, view: DialogHost?, onSuccessCallback: (file: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable {
        val file = File(filePath)
        // The file is always sent as application/pdf, whatever its extension.
        val requestFile = file.asRequestBody("application/pdf".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        val fileRequestType = createPartFromString("PDF")

        val fileName = createPartFromString(file.name)

        // Result delivered on the main thread; progress shown on subscribe, hidden after terminate
        val observed = SingleObserveOn(service.uploadFile(part, fileRequestType, fileName).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
        // SingleSubscribeOn calls onSubscribe before scheduling, so showRetry runs on the
        // subscribing thread rather than on io or main.
        val withProgress = SingleDoOnSubscribe(observed) { view?.showRetry() }
        // doAfterTerminate fires only after onSuccess or onError reaches the subscriber, which
        // happens on the main thread. If the returned Disposable is disposed first, finishFlow is
        // skipped.
        return SingleDoAfterTerminate(withProgress) { view?.finishFlow() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun uploadFaultPhotos(photoPath: String, view: DialogHost?, onSuccessCallback: (filePath: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable {
        val file = File(photoPath)
        val requestFile = file.asRequestBody("image/png".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        // This has the same multipart shape as the other uploads, but it is tagged "FAULT" and
        // posted to uploadFaultFile instead of uploadFile.
        val fileRequestType = createPartFromString("FAULT")

        val fileName = createPartFromString(file.name)

        val observed = SingleObserveOn(service.uploadFaultFile(part, fileRequestType, fileName).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
        val withProgress = SingleDoOnSubscribe(observed) { view?.showRetry() }
        return SingleDoAfterTerminate(withProgress) { view?.finishFlow() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun uploadPhotos(photoPath: String, view: DialogHost?, onSuccessCallback: (filePath: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable {
        val file = File(photoPath)
        val requestFile = file.asRequestBody("image/png".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        val fileRequestType = createPartFromString("IMAGE")

        val fileName = createPartFromString(file.name)

        val observed = SingleObserveOn(service.uploadFile(part, fileRequestType, fileName).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
        val withProgress = SingleDoOnSubscribe(observed) { view?.showRetry() }
        return SingleDoAfterTerminate(withProgress) { view?.finishFlow() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun deleteFile(id: String, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable {
        // Result delivered on the main thread; progress shown on subscribe, hidden after terminate
        val observed = CompletableObserveOn(service.deleteFile(id).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
        // CompletablePeek with only its onSubscribe slot filled acts like doOnSubscribe. The
        // remaining slots are no-op error, complete, terminate, after-terminate and dispose hooks.
        return CompletablePeek(observed, { view?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doAfterTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun deletePhoto(id: String, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable {
        // This uses the same endpoint and chain as deleteFile, so photos and other files are
        // removed by the same request.
        val observed = CompletableObserveOn(service.deleteFile(id).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
        return CompletablePeek(observed, { view?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .doAfterTerminate { view?.finishFlow() }
                .completeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)
    }

    /**
     * These helpers call dismissLoader, while the chains above end with finishFlow, and a null
     * view makes each of them a no-op.
     */
    companion object {
        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideViewAfterDeleteFile(view: DialogHost?) {
            view?.dismissLoader()
        }

        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideViewAfterUploadFile(view: DialogHost?) {
            view?.dismissLoader()
        }

        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideViewAfterUploadPhotos(view: DialogHost?) {
            view?.dismissLoader()
        }
    }
}
