/*
 * Holds mutable, all-nullable account fields: email, password, first and last name, and a phone
 * number kept apart from its prefix.
 */
package pl.calnenex.carsharing.data.common.mail

data class MailModel(
    var email: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var phonePrefix: String? = null
)
