/*
 * Report-issue screen callbacks that the presenter and listeners reach by casting the attached
 * view.
 */
package reportissue

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeResponse
import pl.calnenex.carsharing.data.common.PhotoObject

interface ReportIssueCallbacks: ScreenView2 {
    fun showFaultType(faultType: FaultTypeResponse)
    fun onPhotoUploaded(photo: PhotoObject)
    fun onPhotoDeleted(photo: PhotoObject)
    fun showDescriptionRequired()
    fun callHelpline(phone: String)
}
