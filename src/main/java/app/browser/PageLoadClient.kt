/*
 * WebViewClient that finishes the presenter's dialog flow each time a page finishes loading, if
 * the presenter's view is a DialogHost.
 */
package app.browser

import android.webkit.WebView
import android.webkit.WebViewClient
import app.maintenance.DialogHost

class PageLoadClient(private val presenter: BrowserPresenter) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        (presenter.view as? DialogHost)?.finishFlow()
    }
}
