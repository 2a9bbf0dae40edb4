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
) {
    /**
     * The same status under the names the profile switch's card list uses: the text colour is
     * [color], a card that can be set as main shows the check box, and the default-card marker is
     * the edit button.
     */
    constructor(
        statusColor: Int,
        textColor: Int,
        statusText: String?,
        canSetAsMainCard: Boolean,
        isDefaultCardVisible: Boolean
    ) : this(statusText, statusColor, textColor, canSetAsMainCard, isDefaultCardVisible)
}
