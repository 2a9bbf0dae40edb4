/*
 * Holds one optional invitation code, with no data class equality.
 */
package pl.calnenex.carsharing.data.api.promotions

class MemberCodeResponse(
    val invitationCode: String?,
)
