/*
 * Holds two process-wide mutable tag strings, both null until assigned.
 */
package app.tags

object Tags {
    @JvmField
    var primaryTag: String? = null
    @JvmField
    var secondaryTag: String? = null
}
