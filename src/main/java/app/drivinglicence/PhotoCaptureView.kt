/*
 * Navigation actions for photo capture; openPhotoPicker is reached from the residence-card dialog.
 */
package app.drivinglicence

import app.maintenance.NavigationRouter

interface PhotoCaptureView : NavigationRouter {
    fun showFrontCaptureOptions()
    fun showBackCaptureOptions()
    fun showGalleryPicker()
    fun showFilePicker()
    fun openPhotoPicker()
}
