package app.customerservice

/**
 * The presenter of RequestHelpFragment, as the fragment hands it out.
 */
interface HelpPresenterContract
