package pl.calnenex.carsharing.util.api.file

import bf.b0_2
import bf.d0_2
import bf.e0_2
import bf.w_2
import bf.x_2
import app.errormap.Failure
import errormap.subscribeCompletableWithFailureDefaults
import errormap.subscribeWithFailureDefaults
import java.io.File
import java.nio.charset.Charset
import ma.p_2
import app.maintenance.DialogHost
import na.b_2
import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse
import ua.i_2
import ua.j_2
import za.e_2
import za.h_2
import za.q_2

/**
 * Each upload sends three parts: the file, a type tag and the file name. Every delete goes through
 * FileService.deleteFile.
 */
class FileRequestImpl(private val service: FileService) : FileRequest {

    // Builds a UTF-8 text body; appends a utf-8 charset to the media type when it has none
    private fun createPartFromString(partString: String): e0_2 {
        // If x_2.f is null, the body has no media type but is still encoded as UTF-8.
        var mediaType: w_2? = x_2.f
        var charset: Charset = Charsets.UTF_8
        if (mediaType != null) {
            val mediaTypeCharset = mediaType.a(null)
            if (mediaTypeCharset == null) {
                // The appended charset matches the UTF-8 kept in charset, so the declared and
                // actual encodings agree.
                mediaType = w_2.a_2.b("$mediaType; charset=utf-8")
            } else {
                // A charset already on the media type wins, and the bytes are encoded with it
                // instead of UTF-8.
                charset = mediaTypeCharset
            }
        }
        // Length is counted in bytes, not characters: "zdjęcie.png" has 11 characters but 12 UTF-8
        // bytes.
        val bytes = partString.toByteArray(charset)
        val length = bytes.size
        // Offset 0 and the full array length are passed, so the whole array becomes the body.
        cf.d_2.c(bytes.size.toLong(), 0L, length.toLong())
        return d0_2(mediaType, length, bytes)
    }

    override fun deletePhoto(id: String): ma.a_2 {
        // Same endpoint as deleteFile and the callback deletePhoto.
        return service.deleteFile(id).j(kb.a_2.c)
    }

    /**
     * Maps the response to its fileId, unlike the callback overload, which passes the whole
     * response.
     */
    override fun uploadPhotos(photoPath: String): p_2<String> {
        val file = File(photoPath)
        val requestFile = b0_2(w_2.a_2.b("image/png"), file)
        val part = x_2.c_2.a_2.a(file.name, requestFile)

        // Tag "IMAGE" is shared with the callback uploadPhotos; uploadFile sends "PDF" and
        // uploadFaultPhotos sends "FAULT".
        val fileRequestType = createPartFromString("IMAGE")

        val fileName = createPartFromString(file.name)

        return service.uploadFile(part, fileRequestType, fileName)
            .k(kb.a_2.c)
            .g { it.fileId }
    }

    override fun uploadFile(filePath: String, view: DialogHost?, onSuccessCallback: (file: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2 {
        val file = File(filePath)
        // PDF upload: the file part is declared as application/pdf and the part is tagged "PDF".
        val requestFile = b0_2(w_2.a_2.b("application/pdf"), file)
        val part = x_2.c_2.a_2.a(file.name, requestFile)

        val fileRequestType = createPartFromString("PDF")

        val fileName = createPartFromString(file.name)

        // Result delivered on the main thread; progress shown on subscribe, hidden after terminate
        val observed = q_2(service.uploadFile(part, fileRequestType, fileName).k(kb.a_2.c), la.a_2.a())
        // With a null view the progress hooks do nothing, but the callbacks are still passed on.
        val withProgress = h_2(observed) { view?.showRetry() }
        return e_2(withProgress) { view?.hideProgressDialog() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun uploadFaultPhotos(photoPath: String, view: DialogHost?, onSuccessCallback: (filePath: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2 {
        val file = File(photoPath)
        val requestFile = b0_2(w_2.a_2.b("image/png"), file)
        val part = x_2.c_2.a_2.a(file.name, requestFile)

        val fileRequestType = createPartFromString("FAULT")

        val fileName = createPartFromString(file.name)

        // Only fault photos go to uploadFaultFile; every other upload uses uploadFile.
        val observed = q_2(service.uploadFaultFile(part, fileRequestType, fileName).k(kb.a_2.c), la.a_2.a())
        val withProgress = h_2(observed) { view?.showRetry() }
        return e_2(withProgress) { view?.hideProgressDialog() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun uploadPhotos(photoPath: String, view: DialogHost?, onSuccessCallback: (filePath: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2 {
        val file = File(photoPath)
        val requestFile = b0_2(w_2.a_2.b("image/png"), file)
        val part = x_2.c_2.a_2.a(file.name, requestFile)

        val fileRequestType = createPartFromString("IMAGE")

        val fileName = createPartFromString(file.name)

        val observed = q_2(service.uploadFile(part, fileRequestType, fileName).k(kb.a_2.c), la.a_2.a())
        val withProgress = h_2(observed) { view?.showRetry() }
        return e_2(withProgress) { view?.hideProgressDialog() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun deleteFile(id: String, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2 {
        // Result delivered on the main thread; progress shown on subscribe, hidden after terminate
        val observed = i_2(service.deleteFile(id).j(kb.a_2.c), la.a_2.a())
        return j_2(observed, { view?.showRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .d { view?.hideProgressDialog() }
            .subscribeCompletableWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun deletePhoto(id: String, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2 {
        // Same request and handling as deleteFile above; only the name differs.
        val observed = i_2(service.deleteFile(id).j(kb.a_2.c), la.a_2.a())
        return j_2(observed, { view?.showRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
                .d { view?.hideProgressDialog() }
                .subscribeCompletableWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)
    }
}
