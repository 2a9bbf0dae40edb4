/*
 * Presenter for the pricing sheet, typed to PricingDetailsView, with no members of its own.
 */
package pricing.details

import app.maintenance.Presenter
import app.maintenance.ScreenPresenter

class PricingPresenter : ScreenPresenter<PricingDetailsView, Any>(), Presenter
