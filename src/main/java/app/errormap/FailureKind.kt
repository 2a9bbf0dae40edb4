package app.errormap

/**
 * Three cases with no data, each a Failure subtype itself.
 */
sealed class FailureKind : Failure() {
    data object Primary : FailureKind()
    data object Secondary : FailureKind()
    data object Tertiary : FailureKind()

    companion object {
        /** A gallery pick that could not be copied: the photo contracts' Primary case. */
        val GalleryTransferFailed: FailureKind get() = Primary
    }
}
