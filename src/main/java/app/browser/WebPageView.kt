/*
 * Screen view contract for loading a URL into a web view with a given client and optional request
 * headers.
 */
package app.browser

import android.webkit.WebViewClient
import app.maintenance.ScreenView

interface WebPageView : ScreenView {
    fun loadPage(url: String, client: WebViewClient, includeHeaders: Boolean)
}
