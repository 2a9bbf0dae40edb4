package presentation

/**
 * The router side of an MVP screen: the fragment a presenter navigates through, attached with
 * [MvpPresenter.attachRouter].
 */
interface MvpFragmentView
