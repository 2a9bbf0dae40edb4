/*
 * Filters the presenter's cars on each edit by whether their registration number contains the
 * uppercased query. A single match with coordinates posts LocationSelected and collapses the
 * sheet. No match, or a 10-character query with several matches, shows a not-found warning.
 */
package melsarix

import android.text.Editable
import android.text.TextWatcher
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainAction
import pl.express.traficar.R

class SearchTextWatcher(val fragment: ScooterSearchFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val presenter = fragment.getPresenter() as ScooterSearchPresenter

        val text = editable.toString()

        // Deletions only update lastLength and return, so shortening the query, e.g. from 5 to 4
        // characters, never searches or warns.
        if (text.length < presenter.lastLength) {
            presenter.lastLength = text.length
            return
        }

        presenter.lastLength = text.length

        val cars = presenter.cars.filter { car ->
            val plate = car.regNumber ?: return@filter false
            return@filter plate.contains(text.uppercase())
        }

        if (cars.size == 1) {
            val car = cars.single()
            val latitude = car.latitude
            val longitude = car.longitude
            // A lone match that lacks either coordinate does nothing, not even the warning.
            if (latitude != null && longitude != null) {
                val location = LatLng(latitude, longitude)
                presenter.view?.postEvent(MainAction.LocationSelected(location))
                presenter.view?.collapse()
            }
        } else if (text.length == 10 || cars.isEmpty()) {
            presenter.view?.showWarningRes(R.string.scooter_not_found)
        }
    }
}
