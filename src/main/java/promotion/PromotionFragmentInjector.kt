package promotion

/**
 * The fragment's component is cast to this type to inject [PromotionFragment].
 */
interface PromotionFragmentInjector {
    fun injectPromotionFragment(target: PromotionFragment?)
}
