package app.maintenance

/**
 * What a screen's presenter is to its fragment, which casts it to the presenter it injected.
 */
interface Presenter
