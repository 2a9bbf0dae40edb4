/*
 * Declares the operations the car map screen uses on car data: reading the last car response,
 * filtering, observing vehicle data and nearby cars, loading model data and converting between the
 * two filter list shapes. Methods that return Disposable start a subscription that the caller must
 * dispose to stop it. The rest return a value or an Rx source for the caller to subscribe to.
 */
package app.carlist

import app.errormap.Failure
import app.zendavex.CheckedChange
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import app.drivinglicence.VehicleInfoHandler
import app.help.ErrorHandler
import app.map.NearestCarsCallback
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.model.CarFilter
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.data.common.CarFilterItem
import pl.calnenex.carsharing.data.common.maps.CarsWithNearest
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

interface CarMapApi {
    /**
     * Nullable return, so callers must handle the case where no car response is available.
     */
    fun getCarResponse(): CarResponse?
    fun filterCarsByRadius(carResult: List<CarFilterItem>?, filterBy: CheckedChange, radius: Int): List<CarFilterItem>?
    fun observeByKey(key: String, success: (VehicleInfoData) -> Unit, error: (Failure) -> Unit): Disposable
    fun observeWithReservation(myLocation: String, carData: ScreenView2?, carLocation: VehicleInfoHandler, focusedCar: ErrorHandler): Disposable
    fun getCarNameById(carId: Long?): String?
    fun observeNearbyCars(latLng: LatLng, position: DialogHost?, length: (CarsWithNearest) -> Unit): Disposable
    /**
     * Takes a VehicleReservation rather than a location, unlike observeNearbyCars, and reports
     * through a NearestCarsCallback instead of a lambda.
     */
    fun loadNearestCars(response: VehicleReservation, latLng: DialogHost?, length: NearestCarsCallback): Disposable
    fun getCarModels(): CompletableObserveOn
    /**
     * Goes from CarFilter to CarFilterItem; mapFilterItems below takes the opposite direction.
     */
    fun buildCarMarkers(checked: ArrayList<CarFilter>): SingleObserveOn<List<CarFilterItem>>
    fun getMapState(): Completable
    fun mapFilterItems(carList: List<CarFilterItem>?): ArrayList<CarFilter>
    }
