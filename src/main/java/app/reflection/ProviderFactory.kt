package app.reflection

/**
 * Provides for the methods of [type]: ResultCallbacks (id 2) decides which of its declared
 * methods count, leaving out synthetic ones and an enum's generated values() and valueOf().
 */
open class ProviderFactory(val type: Class<*>)
