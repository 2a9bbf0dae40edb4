/*
 * Handles a successful response by the kind given at construction. Kind 0 shows the invitation
 * code from a MemberCodeResponse as the title on a MainPresenter's view. Any other kind stores the
 * uploaded file id as the residence card file on a UserDataPresenter and then updates its
 * documents view.
 */
package app.callbacks

import pl.calnenex.carsharing.data.api.promotions.MemberCodeResponse
import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse
import pl.calnenex.carsharing.ui.main.MainPresenter
import driver.documents.DocumentsView
import driver.documents.UserDataPresenter

class MemberCodeUploadHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {

    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val response = value as MemberCodeResponse
                (target as MainPresenter).view?.showTitle(response.invitationCode)
            }
            else -> {
                val response = value as UploadFileResponse
                // A smart cast: from here on target is used as a UserDataPresenter without a
                // further cast.
                target as UserDataPresenter
                target.userData.residenceCardFileId = response.fileId
                (target.view as DocumentsView?)?.apply {
                    showIssueDateError(response.fileId)
                    setNextButtonEnabled(false)
                    setDeleteButtonEnabled(false)
                }
            }
        }
    }
}
