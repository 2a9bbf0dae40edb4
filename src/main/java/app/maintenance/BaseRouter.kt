package app.maintenance

/**
 * Navigation side of a screen, handed to a presenter through setRouter.
 */
interface BaseRouter
