package app.triphooks

import app.businesstrip2.BusinessTripManager
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

// The hooks BusinessTripManager puts around its calls: the subscribe hooks show the host's
// progress (showRetry), the terminate actions hide it (finishFlow); kind tells which call's hook
// it is. A null host makes them no-ops.

class CitiesSubscribeHook(
    private val view: DialogHost?,
    private val kind: Int
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

class PricesSubscribeHook(
    private val view: DialogHost?,
    private val kind: Int
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

class PrivateStatusSubscribeHook(
    private val view: DialogHost?,
    private val kind: Int
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

class RequestSubscribeHook(
    private val view: DialogHost?,
    private val kind: Int
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

class TripsSubscribeHook(
    private val view: DialogHost?,
    private val kind: Int
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

class PrivateStatusTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

class SubmitTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

class TripsTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

class UpcomingTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

class UpdateTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

/** Keeps each upcoming trip loaded as the manager's upcomingTrip. */
class UpcomingTripSuccessHook(
    private val manager: BusinessTripManager,
    private val kind: Int
) : Consumer<BusinessTripItem> {
    override fun accept(trip: BusinessTripItem) {
        manager.upcomingTrip = trip
    }
}

/** Reports a failed upcoming trip load; the manager keeps its previous upcomingTrip. */
class UpcomingTripErrorHook(
    private val manager: BusinessTripManager,
    private val kind: Int
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.report(throwable)
    }
}

/** Reports a failed trip status load; the manager keeps its previous upcomingTrip. */
class TripStatusErrorHook(
    private val manager: BusinessTripManager,
    private val kind: Int
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.report(throwable)
    }
}
