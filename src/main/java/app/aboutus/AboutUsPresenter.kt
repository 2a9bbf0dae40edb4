/*
 * Supplies link strings, through resourceProvider, to listeners that call its LinkOpener view.
 */
package app.aboutus

import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject

class AboutUsPresenter @Inject constructor(
    val resourceProvider: ResourceProvider
) : ScreenPresenter<LinkOpener, Any?>()
