/*
 * Presenter for the car-opened flow; it adds nothing to its base class.
 */
package carsharing.ui.caropened

import app.maintenance.BasePresenter

class CarOpenedPresenter : BasePresenter<Any, CarOpenedView>(), CarOpenedContract
