package app.browser

/**
 * Ignores every value it receives. It holds no state, so one shared instance serves all callers.
 */
object NoOpConsumer : pa.c_2<na.b_2> {
    override fun accept(t: na.b_2) {
    }
}
