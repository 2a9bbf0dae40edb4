package pl.calnenex.carsharing.data.common.radar

import java.time.LocalDateTime

/**
 * [isDeactivationInProgress] should be true if pending deactivation is in process. <br/>
 * [deactivationDate] should be set to pending deactivation date if present.
 */
data class StateDeleteAccount(
    val onMainButtonClick: () -> Unit = {},
    val isDeactivationInProgress: Boolean = false,
    val deactivationDate: LocalDateTime? = null
)
