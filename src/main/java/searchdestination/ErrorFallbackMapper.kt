package searchdestination

object ErrorFallbackMapper : pa.d_2<Throwable, Any> {

    /**
     * Every throwable maps to the same value, whatever its type.
     */
    override fun apply(it: Throwable): Any = ya.o_2.a
}
