/*
 * Ties a package id and PackageType to its PackagePrice, parcelable via @Parcelize with data-class
 * equality.
 */
package pl.calnenex.carsharing.data.api.prices

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.calnenex.carsharing.data.api.reservation.PackageType

@Parcelize
data class PricingPackage(

    val id: Long,

    val type: PackageType,

    val price: PackagePrice

):Parcelable
