/*
 * Carries the fields of a registration request, all optional: the text fields default to null and
 * the three marketing agreements default to false.
 */
package pl.calnenex.carsharing.data.api.registration

data class RegistrationRequestData(
        val firstName: String?=null,
        val email: String?=null,
        val password: String?=null,
        val lastName: String?=null,
        val phoneNo: String?=null,
        val marketingAgreement01: Boolean = false,
        val marketingAgreement02: Boolean = false,
        val marketingAgreement03: Boolean = false,
        val voucherCode: String? = null
)
