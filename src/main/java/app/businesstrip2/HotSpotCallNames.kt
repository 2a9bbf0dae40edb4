package app.businesstrip2

import app.viewactions.CancelTerminateAction

// The hot spot calls name their end-of-call progress action by this name.
typealias HexesErrorConsumer = CancelTerminateAction
