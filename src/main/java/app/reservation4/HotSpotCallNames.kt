package app.reservation4

import app.viewactions.CancelTerminateAction

// Names the hot spot calls use for their progress hooks: the callback consumers show the progress
// when a call is subscribed, the others hide it when the call ends.
internal typealias CreateRideCallbackConsumer = CallbackConsumer
internal typealias ConfirmRideCallbackConsumer = CallbackConsumer
internal typealias HexInfoCallbackConsumer = CallbackConsumer
typealias CreateRideErrorConsumer = CancelTerminateAction
typealias CancelRideTerminateAction = CancelTerminateAction
typealias HexInfoErrorConsumer = CancelTerminateAction
typealias EndHexInfoErrorConsumer = CancelTerminateAction
typealias ReachTimeErrorConsumer = CancelTerminateAction
