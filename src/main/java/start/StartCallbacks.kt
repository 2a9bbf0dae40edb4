/*
 * Declares the back, next and finish navigation callbacks, on top of BaseView.
 */
package start

import app.maintenance.BaseView

interface StartCallbacks : BaseView {
    fun onBackClicked()
    fun onNextClicked()
    fun onFinished()
}
