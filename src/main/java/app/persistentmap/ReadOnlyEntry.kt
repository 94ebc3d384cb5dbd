/*
 * Provides an immutable map entry that is equal to any `Map.Entry` with an equal key and value,
 * and whose hash is the key's hash XOR the value's hash, with null counted as 0.
 */
package app.persistentmap

open class ReadOnlyEntry<K, V>(final override val key: K, override val value: V) : Map.Entry<K, V> {

    final override fun toString(): String {
        return "$key=$value"
    }

    final override fun equals(other: Any?): Boolean {
        val entry = other as? Map.Entry<*, *>
        return entry != null && entry.key == key && entry.value == value
    }

    final override fun hashCode(): Int {
        val keyHash: Int = key?.hashCode() ?: 0
        val valueHash: Int = value?.hashCode() ?: 0

        // For example, key 1 and value 1 give 1 xor 1 = 0.
        return keyHash xor valueHash
    }
}
