package pro.lorvadex

/**
 * The presenter of EndLorvaDexFragment, as the fragment exposes it; callers reach its members through ProWarningPresenter.
 */
interface ProWarningPresenterContract
