/*
 * Collects an event's parameters in six insertion-ordered maps, split by value type, which
 * AnalyticsTracker reads when sending; putting the same name again overwrites its earlier value in
 * that map.
 */
package app.analytics

class EventParams {
    constructor()

    val intParams: LinkedHashMap<String, Int> = LinkedHashMap()
    val stringParams: LinkedHashMap<String, String> = LinkedHashMap()
    val doubleParams: LinkedHashMap<String, Double> = LinkedHashMap()
    /**
     * longParams and objectParams (where putFloat puts its values) hold Serializable values:
     * AnalyticsTracker casts them to Serializable.
     */
    val longParams: LinkedHashMap<String, Any> = LinkedHashMap()
    val objectParams: LinkedHashMap<String, Any> = LinkedHashMap()
    val boolParams: LinkedHashMap<String, Boolean> = LinkedHashMap()

    /**
     * Takes the value before the name, the reverse of every other put method.
     */
    fun putInt(value: Int, paramName: String) {
        intParams[paramName] = value
    }

    /**
     * A null value is skipped, which leaves any earlier value for that name in place.
     */
    fun putString(paramName: String, value: String?) {
        value?.let { stringParams[paramName] = it }
    }

    fun putBoolean(paramName: String, value: Boolean) {
        boolParams[paramName] = value
    }

    fun putDouble(paramName: String, value: Double) {
        doubleParams[paramName] = value
    }

    fun putLong(paramName: String, value: Long) {
        longParams[paramName] = value
    }

    fun putFloat(paramName: String, value: Float) {
        objectParams[paramName] = value
    }
}
