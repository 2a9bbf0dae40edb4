/*
 * Node kinds for a fault tree entry, parsed case-insensitively, or null when unknown.
 */
package pl.calnenex.carsharing.data.api.fault

enum class NodeType {
    PARENT, LEAF;

    companion object {
        fun fromString(value: String): NodeType? =
            entries.find { it.name.equals(value, ignoreCase = true) }
    }
}
