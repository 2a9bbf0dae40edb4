package app.injection

/**
 * A presenter that a Hilt-injected screen holds (the screen casts it to its own presenter type).
 */
interface DaggerBase
