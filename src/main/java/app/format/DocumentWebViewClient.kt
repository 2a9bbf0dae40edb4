/*
 * A WebViewClient for documents that retries failed loads on the /pl/ form of the URL and wraps
 * PDFs in the Google Docs viewer. It also sends some links to other apps or back to MainActivity
 * and reports the outcome through loadResult. Errors go to handleLoadError, or to a direct retry
 * for the older error overload. onPageFinished completes loadResult and resets errorCount.
 * errorCount, lastErrorTime and fallbackTried are shared by these paths, and originalUrl is
 * rewritten once the viewer prefix is added.
 */
package app.format

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.net.toUri
import app.errormap.FailureException
import app.errormap.LocationIntentState
import io.reactivex.rxjava3.subjects.PublishSubject
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R

internal class DocumentWebViewClient(
    private var originalUrl: String?,
    private val openExternally: Boolean?
) : WebViewClient() {

    /**
     * Counts errors since the last finished page; handleLoadError ignores the first two.
     */
    private var errorCount = 0
    private var lastErrorTime = 0L
    /**
     * Set once the /pl/ retry has been made, so a later 404 reports failure instead of retrying
     * again.
     */
    private var fallbackTried = false

    /**
     * Completes when a page finishes, or errors with FailureException when a load fails past the
     * retries; this class never calls onNext on it.
     */
    val loadResult = PublishSubject.create<Boolean>()
    private val googleViewerPrefix = "http://docs.google.com/gview?embedded=true&url="

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        handleLoadError(error.errorCode, view)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        handleLoadError(errorResponse.statusCode, view)
    }

    /**
     * The older four-argument overload reacts only to code 404, loading originalUrl with /en/,
     * /uk/ or /sil/ replaced by /pl/. It does not go through handleLoadError.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        if (errorCode == 404) {
            originalUrl?.replace("/en/", "/pl/")
                ?.replace("/uk/", "/pl/")
                ?.replace("/sil/", "/pl/")
                ?.let(view::loadUrl)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        // When openExternally is false, every URL is first offered to an external ACTION_VIEW
        // activity. A successful start cancels WebView loading, while ActivityNotFoundException
        // falls through to the checks below.
        val url = request.url.toString()

        // 1) Jeśli ma się otworzyć poza ekranem (np. przeglądarką)
        if (openExternally == false && view?.context?.let { ctx ->
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    ctx.startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }
            } == true
        ) return true

        // 2) Obsługa schematu niestandardowego
        return when {
            url.startsWith("mobywatel://app/") -> {
                view?.context?.let { ctx ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ctx.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(
                            ctx,
                            "Nie wykryto aplikacji mObywatel. Zainstaluj ją i spróbuj ponownie",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                true
            }

            // 3) Powrót do MainActivity
            Uri.parse(url).host?.endsWith("google.com") == true ||
                    Uri.parse(url) == "https://carsharing.example/o-nas/jak-to-dziala/".toUri() -> {
                // Hosts ending in google.com, and the one fixed carsharing.example page, restart
                // MainActivity as a new task that clears the back stack instead of loading in the
                // WebView.
                view?.context?.let {
                    val intent = Intent(it, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    it.startActivity(intent)
                }
                true
            }

            else -> {
                // Pozostawiamy domyślne ładowanie w WebView
                false
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Fallback: if the loaded page is a 404, use Google Docs viewer only for PDFs.
        val title = view.title
        if (title != null && title.contains("404") && originalUrl != null && originalUrl?.endsWith(".pdf") == true &&
            originalUrl?.contains(googleViewerPrefix) == false
        ) {
            originalUrl = googleViewerPrefix + originalUrl
            originalUrl?.replace("/en/", "/pl/")
                ?.replace("/uk/", "/pl/")
                ?.replace("/sil/", "/pl/")
                ?.let(view::loadUrl)
        } else if (originalUrl?.endsWith(".pdf") == true && originalUrl?.contains(googleViewerPrefix) == false) {
            originalUrl = googleViewerPrefix + originalUrl
            view.loadUrl(originalUrl)
        }

        // Runs on every finished page, including one that has just started a viewer reload. Once
        // completed, later failures can no longer reach loadResult.
        loadResult.onComplete()
        errorCount = 0
    }

    private fun handleLoadError(statusCode: Int, view: WebView) {
        // The first two errors after a finished page are swallowed (count 0→1, 1→2). From the
        // third on, an error is handled only if 500 ms have passed since the last handled error.
        if (errorCount < 2) {
            errorCount++
            return
        }

        if (System.currentTimeMillis() - lastErrorTime > 500) {
            // A 404 gets one retry on the /pl/ URL. Any other status, or a 404 after that retry,
            // shows a toast and fails loadResult. The guard keeps the subject from getting a
            // second terminal event.
            if (statusCode == 404 && !fallbackTried) {
                if (statusCode == 404) {
                    originalUrl?.replace("/en/", "/pl/")
                        ?.replace("/uk/", "/pl/")
                        ?.replace("/sil/", "/pl/")
                        ?.let(view::loadUrl)
                }
                fallbackTried = true
            } else {
                Toast.makeText(view.context, view.context.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                if (!loadResult.hasComplete() && !loadResult.hasThrowable()) {
                    loadResult.onError(FailureException(LocationIntentState.LocationOff))
                }
            }
            lastErrorTime = System.currentTimeMillis()
        }
    }
}
