package deviceverification

/** The application component builds the device verification presenter under this name. */
typealias DeviceVerificationPresenter = verification.BookingPresenter
