/*
 * Screen callbacks the start presenter uses for its error, form and help screens.
 */
package app.injection

import app.maintenance.DialogHost

interface HelpView : DialogHost {

	fun showErrorScreen()

	fun showFillData()

	fun showHelpUkraine()
}
