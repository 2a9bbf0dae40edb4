/*
 * Fragment that shows a web page in a WebView, reading the link and loading flags from its
 * arguments once views are set up. setupViews binds the fragment to the injected presenter as both
 * view and router, then picks a client. One choice is a DocumentWebViewClient whose loadResult
 * stream finishes the dialog flow when it terminates and shows errors as an info message. The
 * other is a PageLoadClient, which finishes the flow when a page finishes loading. loadPage
 * configures the WebView and can add an authorization header taken from the presenter's cached
 * token. Pausing clears the presenter's subscriptions; a back press releases the presenter, and
 * view destruction disposes it.
 */
package app.browser

import android.annotation.SuppressLint
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.format.DocumentWebViewClient
import app.maintenance.NavigationRouter
import app.maintenance.fragmentBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.interceptors.CloudHostInterceptor
import pl.express.traficar.R
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class BrowserFragment : BaseWebFragment(), WebPageView, NavigationRouter {
    private val layoutId = R.layout.fragment_browser

    @Inject
    lateinit var mPresenter: BrowserPresenter

    private val binding by fragmentBinding(BrowserBindingFactory)

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadPage(url: String, client: WebViewClient, includeHeaders: Boolean) {
        binding.secondWebView.apply {
            settings.javaScriptEnabled = true
            settings.setSupportMultipleWindows(false)
            settings.mediaPlaybackRequiresUserGesture = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowContentAccess = true
            settings.allowFileAccess = true

            webViewClient = client
            // Grant camera capture requests from the page, deny everything else
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    // If the fragment has no activity, the request is neither granted nor denied.
                    activity?.runOnUiThread {
                        if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                            // Only video capture is granted, even when the same request also asks
                            // for other resources.
                            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                        } else {
                            request.deny()
                        }
                    }
                }
            }
            // With no cached token, the authorization value falls back to an empty string and is
            // still sent.
            if (includeHeaders) {
                val header = "authorization" to (
                    mPresenter.authenticationHelper.cachedToken.orEmpty()
                    )
                loadUrl(url, mapOf("APP_VERSION" to "Android_4.15.8", header))
            } else
                loadUrl(url)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.secondWebView.onPause()
        // clear disposes the loadResult subscription but leaves the container usable for later
        // additions.
        mPresenter.disposables.clear()
    }

    override fun onBackClicked() {
        mPresenter.release()
    }

    override fun getLayoutId(): Int = layoutId

    override fun setupViews() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // Missing arguments or a missing LINK leave link null, and then nothing is loaded.
        val link = arguments?.getString("LINK")?.let(CloudHostInterceptor.WEB::page)
        // Defaults when absent: redirecting true, headers false, web view enabled true.
        // newInstance never sets INCLUDE_HEADERS, so it always loads without headers.
        val isRedirecting = arguments?.getBoolean("IS_REDIRECTING", true) ?: true
        val includeHeaders = arguments?.getBoolean("INCLUDE_HEADERS", false) ?: false
        val webViewEnabled = arguments?.getBoolean("WEB_VIEW_ENABLED", true) ?: true
        if (link != null) {
            val client = if (isRedirecting) {
                val documentClient = DocumentWebViewClient(link, webViewEnabled)
                // The subscribe, dispose, item, error and complete hooks do nothing. After the
                // stream completes or errors, BrowserCallbackTask in mode 0 finishes the
                // presenter's dialog flow.
                val loadResult = ObservableDoOnEach(
                    ObservableDoOnLifecycle(documentClient.loadResult, NoOpConsumer, Functions.EMPTY_ACTION),
                    Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
                    BrowserCallbackTask(mPresenter, 0)
                )
                // The subscription goes into the presenter's disposables so onPause and
                // onViewDestroyed can cancel it.
                loadResult.subscribeBy(onError = {
                        mPresenter.view?.showInfoRes(R.string.unknown_error)
                    }).addTo(mPresenter.disposables)
                documentClient
            } else {
                // The non-redirecting path shows the retry state before the page starts loading.
                mPresenter.view?.showRetry()
                PageLoadClient(mPresenter)
            }
            mPresenter.view?.loadPage(link, client, includeHeaders)
        }
    }

    override fun onViewDestroyed() {
        // Unlike onPause, which only clears subscriptions, this disposes everything the presenter
        // holds.
        mPresenter.disposeAll()
    }

    companion object {
        fun newInstance(link: String, isRedirecting: Boolean = true): BrowserFragment =
            BrowserFragment().apply {
                arguments = bundleOf("LINK" to link, "IS_REDIRECTING" to isRedirecting)
            }

        /**
         * Always redirecting and always sending headers; only the web view flag varies.
         */
        fun newInstanceWithHeaders(link: String, webViewEnabled: Boolean): BrowserFragment =
            BrowserFragment().apply {
                arguments = bundleOf(
                    "LINK" to link,
                    "IS_REDIRECTING" to true,
                    "INCLUDE_HEADERS" to true,
                    "WEB_VIEW_ENABLED" to webViewEnabled
                )
            }
    }
}
