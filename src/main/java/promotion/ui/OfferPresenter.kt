package promotion.ui

/**
 * The presenter of OfferDetailsDialog, as the dialog hands it out; callers cast it back to
 * OfferDetailsPresenter for its members.
 */
interface OfferPresenter
