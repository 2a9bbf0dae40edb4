/*
 * View contract for the promotion screen, adding page setup to ScreenView2.
 */
package promotion

import app.maintenance.ScreenView2

interface PromotionView : ScreenView2 {
    fun setupPages()
}
