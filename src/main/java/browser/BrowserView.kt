/*
 * Calls the browser sheet must handle: load a page, close, set its title.
 */
package browser

import app.maintenance.ScreenView

interface BrowserView : ScreenView {

    fun loadUrl(url: String)
    fun close()

    fun setTitle(title: String)
}
