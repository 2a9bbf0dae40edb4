/*
 * Upload response; Gson maps the JSON "id" key onto the fileId property.
 */
package pl.calnenex.carsharing.data.api.reportIssue

import com.google.gson.annotations.SerializedName

class UploadFileResponse(
    @SerializedName("id")
    val fileId: String
)
