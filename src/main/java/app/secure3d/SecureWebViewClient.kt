/*
 * WebView client that tells the fragment's presenter view to finish the flow each time a page
 * finishes loading, not only the last one.
 */
package app.secure3d

import android.webkit.WebView
import android.webkit.WebViewClient

class SecureWebViewClient(private val secureVerificationFragment: SecureVerificationFragment) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        secureVerificationFragment.mPresenter.view?.finishFlow()
    }

}
