/*
 * Forwards each edited e-mail from the screen to the presenter.
 */
package evtelio

typealias EmailAndCardCallback = Function1<String, Unit>

fun ConnectPrivateProfileFragment.EmailAndCardCallback(): EmailAndCardCallback = { email ->
    presenter.updateEmail(email)
}
