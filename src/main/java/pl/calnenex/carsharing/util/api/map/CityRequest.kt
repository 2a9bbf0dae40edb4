/*
 * Declares a request that loads city shapes and their map markers, delivering them through a
 * callback and returning a Disposable.
 */
package pl.calnenex.carsharing.util.api.map

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.common.maps.CityItem
import pl.calnenex.carsharing.util.api.appConfig.Shape

interface CityRequest {
    /**
     * The callback receives a pair: the shapes list and the city marker items built from it.
     */
    fun getCities(
        view: DialogHost? = null,
        callback: (Pair<List<Shape>, List<CityItem>>) -> Unit = {},
    ): Disposable
}
