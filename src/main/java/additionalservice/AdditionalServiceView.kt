/*
 * The dialog's view: shows a title and description pair.
 */
package additionalservice

import app.maintenance.LoadingDialogHost

interface AdditionalServiceView : LoadingDialogHost {
    fun setScreenStrings(screenStrings: Pair<String, String>)
}
