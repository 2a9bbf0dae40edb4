/*
 * Gives a name to a function type that takes nothing and returns nothing.
 */
package app.refresh

typealias RefreshUserAction = () -> Unit
