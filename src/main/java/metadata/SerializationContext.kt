/*
 * Bundles an extension registry with lookup keys, one per declaration kind, for annotations and
 * compile-time property values. The constructor copies each argument into a public @JvmField field
 * under a Lookup name, so Java callers read the fields directly. Nothing is computed or validated.
 * The generics bind each key to its declaration type, from b_2 and c_2 through m_2, p_2, r_2 and
 * t_2.
 */
package metadata

import id.b_2
import id.c_2
import id.m_2
import id.p_2
import id.r_2
import id.t_2
import od.f_2
import od.h_2

open class SerializationContext(
    extensionRegistry: f_2,
    packageFqName: h_2.e_2<*, *>,
    constructorAnnotation: h_2.e_2<c_2, List<id.a_2>>,
    classAnnotation: h_2.e_2<b_2, List<id.a_2>>,
    functionAnnotation: h_2.e_2<id.h_2, List<id.a_2>>,
    propertyAnnotation: h_2.e_2<m_2, List<id.a_2>>,
    propertyGetterAnnotation: h_2.e_2<m_2, List<id.a_2>>,
    propertySetterAnnotation: h_2.e_2<m_2, List<id.a_2>>,
    enumEntryAnnotation: h_2.e_2<id.f_2, List<id.a_2>>,
    compileTimeValue: h_2.e_2<m_2, id.a_2.b_2.c_2>,
    parameterAnnotation: h_2.e_2<t_2, List<id.a_2>>,
    typeAnnotation: h_2.e_2<p_2, List<id.a_2>>,
    typeParameterAnnotation: h_2.e_2<r_2, List<id.a_2>>
) {
    @JvmField
    val extensionRegistry: f_2

    @JvmField
    val classLookup: h_2.e_2<b_2, List<id.a_2>>

    /**
     * Unlike the other lookups, this one yields a single id.a_2.b_2.c_2 value per m_2 rather than
     * a list.
     */
    @JvmField
    val compileTimeValueLookup: h_2.e_2<m_2, id.a_2.b_2.c_2>

    @JvmField
    val constructorLookup: h_2.e_2<c_2, List<id.a_2>>

    @JvmField
    val enumEntryLookup: h_2.e_2<id.f_2, List<id.a_2>>

    @JvmField
    val functionLookup: h_2.e_2<id.h_2, List<id.a_2>>

    @JvmField
    val parameterLookup: h_2.e_2<t_2, List<id.a_2>>

    /**
     * Getter, setter and property lookups all key on m_2; only the field they are read from tells
     * them apart.
     */
    @JvmField
    val propertyGetterLookup: h_2.e_2<m_2, List<id.a_2>>

    @JvmField
    val propertyLookup: h_2.e_2<m_2, List<id.a_2>>

    @JvmField
    val propertySetterLookup: h_2.e_2<m_2, List<id.a_2>>

    @JvmField
    val typeParameterLookup: h_2.e_2<r_2, List<id.a_2>>

    @JvmField
    val typeLookup: h_2.e_2<p_2, List<id.a_2>>

    /**
     * Field names differ from parameter names, for example classAnnotation is stored as
     * classLookup, so match by type and position when editing.
     */
    init {
        // The qualifier is needed because the parameter shadows the property of the same name.
        this.extensionRegistry = extensionRegistry
        constructorLookup = constructorAnnotation
        classLookup = classAnnotation
        functionLookup = functionAnnotation
        propertyLookup = propertyAnnotation
        propertyGetterLookup = propertyGetterAnnotation
        propertySetterLookup = propertySetterAnnotation
        enumEntryLookup = enumEntryAnnotation
        compileTimeValueLookup = compileTimeValue
        parameterLookup = parameterAnnotation
        typeLookup = typeAnnotation
        typeParameterLookup = typeParameterAnnotation
    }
}
