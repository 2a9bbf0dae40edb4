/*
 * Web page screen presenter; it exposes its injected AuthService so the fragment can read the
 * cached token.
 */
package app.browser

import app.auth.AuthService
import app.maintenance.ScreenPresenter
import javax.inject.Inject

class BrowserPresenter @Inject constructor(
    val authenticationHelper: AuthService,
) : ScreenPresenter<WebPageView, Any>()
