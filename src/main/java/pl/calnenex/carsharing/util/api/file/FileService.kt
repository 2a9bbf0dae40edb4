/*
 * Declares Retrofit multipart calls that upload a file along with text parts named fileType and
 * name, plus a call that deletes a file by its id. Every endpoint is an absolute URL, so these
 * calls ignore the Retrofit base URL.
 */
package pl.calnenex.carsharing.util.api.file

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface FileService {

    @Multipart
    @POST("https://api-cloud.carsharing.example/eaw-file/file")
    fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part(value = "fileType") fileType: RequestBody,
        @Part(value = "name") name: RequestBody
    ): Single<UploadFileResponse>

    /**
     * Has the same multipart shape and response type as uploadFile, but is sent to the fault
     * upload path.
     */
    @Multipart
    @POST("https://api-cloud.carsharing.example/eaw-file/files/fault/upload")
    fun uploadFaultFile(
        @Part file: MultipartBody.Part,
        @Part(value = "fileType") fileType: RequestBody,
        @Part(value = "name") name: RequestBody
    ): Single<UploadFileResponse>

    @DELETE("https://api-cloud.carsharing.example/eaw-file/file")
    fun deleteFile(@Query("id") id: String): Completable
}
