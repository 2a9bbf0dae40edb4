/*
 * Lists the refueling tutorial steps, pairing each drawable with its string resource, and the
 * declaration order sets each step's ordinal.
 */
package pl.calnenex.carsharing.data.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.express.traficar.R

/**
 * Data object representing refueling tutorial item.
 */
enum class RefuelingTutorialItem(@DrawableRes val imageId: Int, @StringRes val textId: Int) {
    /**
     * Ordinals run from 0 to 2 in this order, following the first to third step strings.
     */
    GasStation(R.drawable.ic_gas_station, R.string.refueling_tutorial_first_step),
    Phone(R.drawable.ic_tutorial_phone, R.string.refueling_tutorial_second_step),
    Car(R.drawable.ic_tutorial_car, R.string.refueling_tutorial_third_step);
}
