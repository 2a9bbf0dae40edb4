/*
 * Describes a package the user has bought. It carries both productPackageId and
 * userHasProductPackageId; every other field is nullable, and value is a Double while the initial
 * and string fields hold text.
 */
package pl.calnenex.carsharing.data.api.packages

import java.math.BigDecimal
import java.time.LocalDateTime

class PurchasedPackage(
    val productPackageId: Int,
    val userHasProductPackageId: Int,
    val active: Boolean?,
    val name: String?,
    val valueType: String?,
    val value: Double?,
    val validFrom: LocalDateTime?,
    val expirationDate: LocalDateTime?,
    val preffered: Boolean?,
    val initialValue: String?,
    val stringValue: String?,
    val stringInitialValue: String?,
    val productIdentifierValueType: String?,
    val productPackageValidityPeriod: Long?,
    val price: BigDecimal?
)
