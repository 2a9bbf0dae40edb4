/*
 * Adds nothing to LegacyBasePresenter, typed for PromotionView views.
 */
package promotion

import app.maintenance.LegacyBasePresenter

class PromotionPresenter : LegacyBasePresenter<PromotionView, Any>() {
}
