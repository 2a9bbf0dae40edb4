/*
 * Configures an info screen from resource ids, optional button labels and two flags for tutorial
 * or relocation use; only titleRes and imageRes must be passed.
 */
package pl.calnenex.carsharing.data.common.pro

import java.io.Serializable

class SolveToInfoConfiguration(
    val isTutorial: Boolean = false,
    val isRelocation: Boolean = false,
    val titleRes: Int,
    val headerRes: Int? = null,
    val subTitleRes: Int? = null,
    val imageRes: Int,
    val activeRentalInfo: Int? = null,
    val greyButtonLabel: String? = null,
    val primaryButtonLabel: String? = null
) : Serializable
