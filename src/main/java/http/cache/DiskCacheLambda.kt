/*
 * One single-argument function whose body is chosen by kind: 0 flags the DiskLruCache target as
 * having an I/O error, 1 hands the argument to the target, and any other kind returns an equality
 * test.
 */
package http.cache

import j2.t_2
import kotlin.jvm.internal.Lambda
import v0.e3_2
import y0.e2_2
import y0.l0_2

//One lambda class shared by several callers; kind selects which body runs.
class DiskCacheLambda(val target: Any, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                (target as DiskLruCache).hasIoError = true
                return Unit
            }

            1 -> {
                val value = it as t_2
                (target as e3_2).c()?.c = value
                return Unit
            }

            else -> {
                // Compares the argument's a field with the target itself.
                return (it as l0_2).a == target as e2_2
            }
        }
    }
}
