package pl.calnenex.carsharing.data.common

/**
 * Only status may be omitted; equality is by reference, not fields.
 */
class CardStatusData(
    val status: String? = null,
    val statusColor: Int,
    val color: Int,
    val isCheckBoxVisible: Boolean,
    val isEditButtonVisible: Boolean
)
