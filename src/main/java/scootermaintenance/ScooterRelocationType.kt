package scootermaintenance

/**
 * Which step of a scooter relocation a maintenance screen is for; passed between screens as a
 * Serializable extra ("scooterRelocationType").
 */
enum class ScooterRelocationType {
    RELOCATION_START,
    RELOCATION_FINISH
}
