package pl.calnenex.carsharing.ui.pro

/**
 * What the management screen's relocation click opens, by the presenter's relocation flag: a
 * relocation in progress shows its declared state, otherwise the offer.
 */
sealed class ProAction {
    object Relocating : ProAction()
    object Idle : ProAction()
}
