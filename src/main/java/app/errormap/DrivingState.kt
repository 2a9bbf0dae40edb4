package app.errormap

/**
 * Produced by DrivingErrorOrScheduleLambda on branch zero. These are plain Failure subtypes
 * without data.
 */
sealed class DrivingState: Failure() {

    // Errors
    object NoRefuelingRequired: DrivingState()

    object IgnitionOnError: DrivingState()

    object PinNotGenerated: DrivingState()

    object ShortDrivingDistance: DrivingState()
}
