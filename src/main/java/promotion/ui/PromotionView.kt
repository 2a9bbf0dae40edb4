/*
 * Display operations that the offer presenter and its callbacks call on the details dialog: the
 * action button, promotion image and code, details HTML, and opening a URL.
 */
package promotion.ui

import android.graphics.drawable.Drawable
import app.maintenance.ScreenView2

interface PromotionView : ScreenView2 {

    fun showPromotionCode(
        codeImageUrl: String?,
        expirationDate: String?
    )

    fun showDetailsHtml(url: String)
    fun showActionButton()
    fun enableActionButton()
    fun disableButton(drawable: Drawable?)
    fun showPromotionImage(imageUrl: String, buttonActionTitle: String)
    fun openUrl(url: String)
}
