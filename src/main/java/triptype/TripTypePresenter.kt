/*
 * Stores the chosen trip type and mirrors it on the view, enabling continue after either choice.
 */
package triptype

import app.maintenance.ScreenPresenter

class TripTypePresenter : ScreenPresenter<TripTypeView, TripTypeNavigationView>(), TripTypePresenterContract {
    /**
     * Null until the user picks an option.
     */
    var carsharingSelected: Boolean? = null

    fun setCarsharingSelected(z: Boolean) {
        carsharingSelected = z
        if (z) {
            view?.showCarsharingSelected()
        } else {
            view?.showInternalSelected()
        }
        view?.enableContinueButton()
    }
}
