package app.rating2

/**
 * The fragment's component is cast to this type to inject EcoMainRatingDialog.
 */
interface EcoMainRatingDialogInjector {
    fun injectEcoMainRatingDialog(target: EcoMainRatingDialog?)
}
