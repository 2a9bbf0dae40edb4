/*
 * Keeps the last page title so the sheet can restore it.
 */
package browser

import app.maintenance.ScreenPresenter

class BrowserPresenter : ScreenPresenter<BrowserView, Any>() {

    lateinit var title: String
}
