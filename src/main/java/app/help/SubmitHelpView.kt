/*
 * View contract that the help presenter and its callbacks drive: text, thumbnail, button state,
 * labels and navigation home.
 */
package app.help

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.PhotoObject

interface SubmitHelpView : ScreenView2 {

    fun navigateToMain()
    fun showPhoto(photo: PhotoObject)
    fun setHelpText(title: String?, subtitle: String?)
    fun setSubmitEnabled(enabled: Boolean)
    fun setLabels(buttonLabel: String, tooltipLabel: String)
}
