package searchdestination

object ErrorLogger : pa.c_2<Throwable> {

    override fun accept(it: Throwable) {
        // Failures are only logged. Nothing is shown to the user here.
        jq.a_2.c().c(it)
    }
}
