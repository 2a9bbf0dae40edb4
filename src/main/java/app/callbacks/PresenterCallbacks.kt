package app.callbacks

import app.help.ErrorHandler
import app.help.PostCompleteAction
import app.help.UploadErrorHandler

// Callbacks chosen by type, by the names their callers import.
typealias PresenterFailureCallback = ErrorHandler
typealias PresenterCallbackError = UploadErrorHandler
typealias PresenterResultCallback = PostCompleteAction
