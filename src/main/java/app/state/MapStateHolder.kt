package app.state

/**
 * Something on the map that is active until a map action switches it off.
 */
interface MapStateHolder {
    var active: Boolean
}
