package refuel.pin

import app.maintenance.ScreenView2

interface PinView : ScreenView2 {
    fun showInfo(text: String)
    fun setInfoColor(colorId: Int)
    /**
     * Called after both a generated PIN and a failed request.
     */
    fun onComplete()
    /** Hides the soft keyboard opened for the card number. */
    fun hideKeyboard()
}
