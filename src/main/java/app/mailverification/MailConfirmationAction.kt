/*
 * A function type taking nothing and returning nothing, for mail confirmation.
 */
package app.mailverification

typealias MailConfirmationAction = () -> Unit
