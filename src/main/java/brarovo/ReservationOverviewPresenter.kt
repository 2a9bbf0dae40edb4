/*
 * A presenter with no members of its own; the dialog uses only what BasePresenter provides.
 */
package brarovo

import app.maintenance.BasePresenter

class ReservationOverviewPresenter : BasePresenter<Any, Any>() {


}
