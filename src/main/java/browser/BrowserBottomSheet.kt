/*
 * Shows a web page inside a bottom sheet that cannot be dragged, taking the address from the LINK
 * argument. The presenter is bound first, and page loads go through its view. Each finished page
 * stores its title in the presenter and expands the sheet. onResume puts that stored title back on
 * the toolbar.
 */
package browser

import app.maintenance.BaseDialogFragment2
import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import app.format.setupBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import pl.calnenex.carsharing.databinding.BottomSheetBrowserBinding
import pl.express.traficar.R

class BrowserBottomSheet : BrowserSheetBase(), BrowserView, NavigationRouter {
    
    @Inject
    lateinit var mPresenter: BrowserPresenter

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_browser

    val binding: BottomSheetBrowserBinding by viewBinding(BottomSheetBrowserBinding::bind)

    override fun onViewReady() {

        mPresenter.bindView(this)

        mPresenter.router = this

        val link = arguments?.getString("LINK")
        if (link != null) {
            // This call goes through the presenter's view, so it must come after bindView. If view
            // is null or no LINK was passed, nothing loads.
            mPresenter.view?.loadUrl(link)
        }

        // The page-finished callback that loadUrl installs reads behavior. WebView reports
        // onPageFinished later on the main thread, so the callback runs after this assignment.
        behavior = binding.browserBs.setupBottomSheet()
        behavior.isDraggable = false

        binding.browserToolbar.setNavigationOnClickListener(ClickListener(this, 0))
        binding.browserBs.setupSheetCallbacks()
        cancelPendingTasks()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadUrl(url: String) {
        binding.browserWv.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // This runs for every finished page, so the stored title and the sheet state
                // follow each navigation. The sheet expands even when the page has no title.
                override fun onPageFinished(view: WebView?, url: String?) {
                    val title = view?.title
                    if (title != null) {
                        mPresenter.title = title
                        mPresenter.view?.setTitle(title)
                    }
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            loadUrl(url)
        }
    }

    override fun setTitle(title: String) {
        // A title that arrives while the sheet is not resumed is dropped here, and onResume
        // applies the stored one later.
        if (isResumed) {
            binding.browserToolbar.setTitle(title)
        }
    }

    override fun onResume() {
        super.onResume()
        // No title has been stored until the first page finishes loading.
        val title = try {
            mPresenter.title
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        mPresenter.view?.setTitle(title)
    }

    override fun onDialogCancel() {
        mPresenter.release()
    }

    override fun initObservers() {}

    companion object
}
