/*
 * Presenter for PromotionView that adds nothing to LegacyBasePresenter.
 */
package promotion2

import app.maintenance.LegacyBasePresenter

class PromotionPresenter : LegacyBasePresenter<PromotionView, Any>()
