/*
 * Read-only map whose builder() yields a mutable MapBuilder; build() returns a PersistentMap.
 */
package app.collections

interface PersistentMap<K, out V> : Map<K, V> {

    interface MapBuilder<K, V> : MutableMap<K, V> {

        public fun build(): PersistentMap<K, V>
    }

    
    fun builder(): MapBuilder<K, @UnsafeVariance V>
}
