/*
 * Screen contract that lets the promotion presenter ask for the tab pager to be built.
 */
package promotion2

import app.maintenance.ScreenView2

interface PromotionView : ScreenView2 {

    fun setupContent()
}
