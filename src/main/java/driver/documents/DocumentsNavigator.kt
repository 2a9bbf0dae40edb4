/*
 * Declares the navigation calls the documents screen needs, on top of bottom sheet hosting.
 */
package driver.documents

import app.maintenance.BottomSheetHost

interface DocumentsNavigator : BottomSheetHost {

    fun showDocumentsLoading()
    fun showDocumentsError()
    fun hideDocumentsLoading()

    fun openDeleteFileDialog()

    fun openFrontPhotoPicker()

    fun closeDocuments()
}
