/*
 * Declares file upload and delete operations in two styles. Overloads that return Single or
 * Completable leave subscription, threading and error handling to the caller. Overloads that take
 * a DialogHost and callbacks subscribe at once, report through the callbacks and return the
 * Disposable, which the caller needs in order to cancel the call.
 */
package pl.calnenex.carsharing.util.api.file

import app.errormap.Failure
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse

interface FileRequest {

    /**
     * Emits only the id of the uploaded file, not the whole response.
     */
    fun uploadPhotos(photoPath: String): Single<String>

    fun uploadFile(filePath: String, view: DialogHost?, onSuccessCallback: (file: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable

    fun uploadFaultPhotos(photoPath: String, view: DialogHost?, onSuccessCallback: (filePath: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable

    fun uploadPhotos(photoPath: String, view: DialogHost?, onSuccessCallback: (filePath: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable

    fun deletePhoto(id: String): Completable

    fun deleteFile(id: String, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable

    fun deletePhoto(id: String, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): Disposable
}
