/*
 * Entry-set base whose membership and removal checks go to the backing map reached by casting
 * itself to HashMapEntries, so every subclass must also be a HashMapEntries.
 */
package app.mapentryset

abstract class HashMapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        val map = (this as HashMapEntries<K, V>).map
        return map.containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        val map = (this as HashMapEntries<K, V>).map
        map.checkIsMutable()
        val index = map.findKey(element.key)
        // A key that is not found returns false without changing the map.
        if (index < 0) return false
        // only remove when the stored value matches the entry's value
        if (map.valuesArray!![index] != element.value) return false
        map.removeEntryAt(index)
        return true
    }
}
