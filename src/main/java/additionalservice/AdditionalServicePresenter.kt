/*
 * Drives the additional service dialog for a reserved car. initView records the chosen service
 * type and gives the view its title and description. declareService then posts that type for the
 * reserved car's VIN. DeclareServiceAction handles a success and ErrorResultHandler with kind 0
 * handles a failure, and both reach back into this presenter.
 */
package additionalservice

import app.maintenance.Presenter
import app.maintenance.BasePresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic
import pl.express.traficar.R

class AdditionalServicePresenter @Inject constructor(
    val maintenanceLogic: CarMaintenanceLogic,
    private val rentalLogic: ReservationManager,
    private val resourceProvider: ResourceProvider
) : BasePresenter<AdditionalServiceView, Any>(), Presenter {
    /**
     * Set only by initView and read by declareService and DeclareServiceAction, so initView must
     * run first or the lateinit access throws.
     */
    lateinit var _serviceType: SolveToAdditionalServiceType

    fun initView(serviceType: SolveToAdditionalServiceType) {
        _serviceType = serviceType
        view?.setScreenStrings(
                when (serviceType) {
                    SolveToAdditionalServiceType.WASHING ->
                        Pair(resourceProvider.getString(R.string.maintenance_additional_service_washing),
                                resourceProvider.getString(R.string.maintenance_additional_service_washing_description))
                    SolveToAdditionalServiceType.BODY_WORK ->
                        Pair(resourceProvider.getString(R.string.maintenance_additional_service_bodywork),
                                resourceProvider.getString(R.string.maintenance_additional_service_bodywork_description))
                    else -> Pair(resourceProvider.getString(R.string.empty_string), resourceProvider.getString(R.string.empty_string))
                }
        )
    }

    /**
     * Declares the chosen additional service for the reserved car. Without a reserved car's VIN
     * nothing is sent.
     */
    fun declareService() {
        val vin = rentalLogic.reservation?.reservedCar?.vin ?: return
        // The view doubles as the loading host for the call, and the returned disposable joins the
        // presenter's disposables.
        maintenanceLogic.postAdditionalService(view, vin, _serviceType, DeclareServiceAction(this), ErrorResultHandler(this, 0))
            .addTo(disposables)
    }

    /**
     * The reservation the service would be declared for; null without one.
     */
    fun currentReservation() = rentalLogic.reservation
}
