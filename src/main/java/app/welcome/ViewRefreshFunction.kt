/*
 * A no-argument function that calls refresh on its stored receiver; a receiver that does not
 * implement Refreshable throws ClassCastException.
 */
package app.welcome

import kotlin.jvm.internal.FunctionReferenceImpl

class ViewRefreshFunction(arity: Int, receiver: Any, sig: Class<*>, name: String, title: String, k: Int) : FunctionReferenceImpl(arity, receiver, sig, name, title, k), Function0<Any?> {

    override fun invoke() {
        val stuff = receiver
        (stuff as Refreshable).refresh()
    }
}
