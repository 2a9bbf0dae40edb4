package pricing.details

/**
 * The fragment's component is cast to this type to inject PricingDetailsSheet.
 */
interface PricingDetailsSheetInjector {
    fun injectPricingDetailsSheet(target: PricingDetailsSheet?)
}
