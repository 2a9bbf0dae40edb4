package hotspot

import app.errormap.Failure

// The confirm-ride callbacks, by the names the hot spot repository gives them.
typealias EstimateAction = () -> Unit
typealias RideNotFoundHandler = (Failure) -> Unit
