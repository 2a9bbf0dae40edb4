/*
 * Single-argument function object whose invoke ignores its argument and returns Unit.
 */
package app.channels

import kotlin.jvm.internal.Lambda

class ChannelLambda protected constructor() : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = Unit
}
