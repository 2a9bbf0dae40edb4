package app.lanravia

object ListPassThroughMapper : pa.d_2<List<Any>, List<Any>> {

    /**
     * Returns the same list instance; no copy is made.
     */
    override fun apply(o: List<Any>): List<Any> {
        return o
    }

}
