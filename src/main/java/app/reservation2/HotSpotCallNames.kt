package app.reservation2

import app.viewactions.CancelTerminateAction

// Names the hot spot calls use: ConfirmRideCompleteAction marks the ride confirmed (TaskRunner
// kind 2); the others hide the call's progress when it ends.
typealias ConfirmRideCompleteAction = TaskRunner
typealias ConfirmRideTerminateAction = CancelTerminateAction
typealias AddressErrorConsumer = CancelTerminateAction
