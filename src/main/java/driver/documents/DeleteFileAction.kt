/*
 * Clears the residence card file id once a file deletion is confirmed, then updates the view.
 */
package driver.documents

class DeleteFileAction(private val presenter: UserDataPresenter, private val fileId: String) : () -> Unit {

    override fun invoke() {
        presenter.run {
            userData.run {
                residenceCardFileId = null
                view?.showDeletedFileMessage(fileId)
                // With the file id now null, Next is enabled unless both front and back photo ids
                // are set.
                view?.setNextButtonEnabled(!(residenceCardFrontId != null && residenceCardBackId != null) && residenceCardFileId == null)
                view?.setDeleteButtonEnabled(true)
            }
        }
    }
}
