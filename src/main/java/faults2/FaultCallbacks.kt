package faults2

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.fault.Fault

/** Receives the fault options loaded for a category. */
typealias ReportProblemDispatcher = (List<Fault>) -> Unit

/** Receives the failure of a fault options load. */
typealias ShowErrorAction = (Failure) -> Unit
