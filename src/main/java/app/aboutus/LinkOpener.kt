/*
 * The screen-view contract the about-us presenter calls to open a link string.
 */
package app.aboutus

import app.maintenance.ScreenView

interface LinkOpener : ScreenView {
    fun openLink(link: String)
}
