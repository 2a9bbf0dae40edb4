package app.reservation.pricing

/**
 * Marks the presenter that takes the package picked on the pricing screen.
 */
interface PackageSelectedCallback
