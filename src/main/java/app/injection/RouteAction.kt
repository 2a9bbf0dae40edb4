package app.injection

/**
 * Where a launch link's route takes the splash (StartPresenter.routeByPath).
 */
enum class RouteAction {
    START_HELP_UKRAINE,
    SHOW_FILL_DATA,
    NAVIGATE_TO_MAP,
    NAVIGATE_TO_PROMOTION,
    NAVIGATE_TO_PROMOTION_DISCOUNTS,
    NAVIGATE_TO_REFERRAL_PROGRAM,
    NAVIGATE_TO_PACKAGES
}
