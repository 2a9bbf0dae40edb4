/*
 * Defines the show and hide callbacks that presenter views implement.
 */
package presentation

interface MvpView {
    fun onShow()
    fun onHide()
}
