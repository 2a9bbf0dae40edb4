/*
 * Survey screen contract: show options, close, or confirm success and dismiss, with loading-dialog
 * support.
 */
package hilt.fragment.view

import app.maintenance.LoadingDialogHost
import pl.calnenex.carsharing.data.common.RateAppSurveyOption

interface RateAppSurveyView : LoadingDialogHost {
    fun showOptions(list: ArrayList<RateAppSurveyOption>)
    fun close()
    fun showSuccessAndDismiss()
}
