package app.di

import util.function.c_2

/**
 * Error consumer that hands every throwable it receives to jq.a_2.c().c.
 */
object FragmentViewBindingDelegate : c_2<Throwable> {

    override fun accept(throwable: Throwable) {
        jq.a_2.c().c(throwable)
    }
}
