/*
 * A Parcelable help option node holding text, an icon URL and nested child options; only id and
 * name are required.
 */
package pl.calnenex.carsharing.data.api.customerService

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpOption(
    val id: String,
    val name: String,
    val title: String? = null,
    val body: String? = null,
    val iconUrl: String? = null,
    val children: List<HelpOption>? = null,
    val photosRequired: Boolean? = null,
    val reportRequired: Boolean? = null,
): Parcelable
