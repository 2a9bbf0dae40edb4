/*
 * Builds the browser screen's binding from a root view that must be a WebView, passing that one
 * view as both binding fields.
 */
package app.browser

import android.view.View
import android.webkit.WebView
import pl.calnenex.carsharing.databinding.FragmentBrowserBinding

internal data object BrowserBindingFactory : (View) -> FragmentBrowserBinding {
  public override fun invoke(view: View): FragmentBrowserBinding {
    val rootView = view as WebView
    return FragmentBrowserBinding(rootView, rootView)
  }
}
