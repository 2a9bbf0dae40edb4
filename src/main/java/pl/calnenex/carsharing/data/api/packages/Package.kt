/*
 * Describes one package on offer. Every field except id is nullable, so callers must handle any
 * missing value.
 */
package pl.calnenex.carsharing.data.api.packages

import java.math.BigDecimal
import java.time.LocalDateTime

class Package(
    val id: Int,
    val name: String?,
    val productIdentifier: ProductIdentifier?,
    val productIdentifierValueType: String?,
    val purchasePrice: BigDecimal?,
    val initialQuantity: Int?,
    val activationCode: String?,
    val isActive: Boolean?,
    val isPurchased: Boolean?,
    val validityPeriod: Int?,
    val description: String?,
    val validUntil: LocalDateTime?,
    val regulationUrl: String?
)
