/*
 * Zero-argument function reference whose invoke casts the bound receiver to MapRefresher and
 * returns the result of refresh. The constructor passes all of its arguments unchanged to
 * FunctionReferenceImpl.
 */
package app.map

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverInvoker(arity: Int,
                      target: Any?,
                      owner: Class<*>?,
                      name: String,
                      desc: String,
                      flags: Int) : FunctionReferenceImpl(arity, target, owner, name, desc, flags), () -> Any? {
    override fun invoke() = (receiver as MapRefresher).refresh()
}
