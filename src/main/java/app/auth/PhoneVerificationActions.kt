package app.auth

/** Finishes the phone verification options (sets the activity) before they are built. */
typealias ActivityBinder<T> = (T) -> T

/** Runs when the code was sent, the verification failed or timed out: hides the progress. */
typealias OnDismissAction = () -> Unit

/** Runs once the SMS code was sent. */
typealias SmsCodeSender = () -> Unit

/** Shows the error the phone verification failed with. */
typealias ErrorShower = (Exception) -> Unit
