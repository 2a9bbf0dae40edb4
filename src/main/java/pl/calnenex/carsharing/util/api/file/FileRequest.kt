package pl.calnenex.carsharing.util.api.file

import app.errormap.Failure
import ma.a_2
import ma.p_2
import app.maintenance.DialogHost
import na.b_2
import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse

interface FileRequest {

    /**
     * Returns only the uploaded file's id; the callback overload below delivers the whole
     * UploadFileResponse.
     */
    fun uploadPhotos(photoPath: String): p_2<String>

    fun uploadFile(filePath: String, view: DialogHost?, onSuccessCallback: (file: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2

    fun uploadFaultPhotos(photoPath: String, view: DialogHost?, onSuccessCallback: (filePath: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2

    fun uploadPhotos(photoPath: String, view: DialogHost?, onSuccessCallback: (filePath: UploadFileResponse) -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2

    fun deletePhoto(id: String): a_2

    /**
     * In FileRequestImpl, deleteFile and both deletePhoto overloads send the same
     * FileService.deleteFile request.
     */
    fun deleteFile(id: String, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2

    fun deletePhoto(id: String, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (failure: Failure) -> Unit): b_2
}
