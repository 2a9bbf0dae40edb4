package app.carsharing.support

internal class BackCallbackAdapter(private val onBack: (Any?) -> Unit) : d.a_2<Any?> {
    /**
     * Passes the result through unchanged, including null.
     */
    override fun a(result: Any?) {
        onBack(result)
    }
}
