/*
 * A no-argument callback type, run for its effect alone.
 */
package app.passwordchange

typealias PasswordChangedCallback = () -> Unit
