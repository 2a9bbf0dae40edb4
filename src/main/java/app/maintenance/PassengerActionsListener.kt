package app.maintenance

/**
 * The name some screens give [NavigationRouter] when they hand themselves to a presenter as its
 * router.
 */
typealias PassengerActionsListener = NavigationRouter
