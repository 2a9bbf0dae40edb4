package pro.lorvadex

/**
 * The presenter of EndRentalWarningFragment, as the fragment exposes it; callers reach its members through ProWarningPresenter.
 */
interface ProWarningPresenterContract
