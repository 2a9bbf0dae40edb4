/*
 * Holds the packages request and resource provider that the package mappers read from.
 */
package app.packages.mapping

import app.resources.ResourceProvider
import pl.calnenex.carsharing.util.api.packages.PackagesRequestImpl

class PackagesDependencies(
    val request: PackagesRequestImpl,
    val resProvider: ResourceProvider,
)
