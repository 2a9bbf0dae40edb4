/*
 * A presenter for the code screen that holds the code text the watcher last saw.
 */
package app.insertcode

import app.maintenance.ScreenPresenter

class InsertCodePresenter : ScreenPresenter<InsertCodeView, Any>() {

    lateinit var code: String
}
