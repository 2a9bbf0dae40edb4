/*
 * Builds a KProperty1 by wrapping owner, name, signature and flags in PropertyReference1Impl and
 * passing it through Reflection.property1; @JvmStatic lets Java call it statically.
 */
package app.reflect.bridge

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

internal class PropertyReferenceFactory {
    companion object {
        @JvmStatic
        fun createProperty1(owner: Class<*>?, name: String?, signature: String?, flags: Int): KProperty1<*, *> {
            return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
        }
    }
}
