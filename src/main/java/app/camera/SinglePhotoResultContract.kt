package app.camera

import contracts.PhotoContract

// The one-photo camera result, by the name some screens import.
typealias SinglePhotoResultContract = PhotoContract
