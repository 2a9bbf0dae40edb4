package app.navigation

/**
 * The presenter of OthersActivity, as the activity hands it out.
 */
interface OthersPresenterContract
