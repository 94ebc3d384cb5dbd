/*
 * Wraps a trie-based persistent hash map in a mutable builder. Each mutation replaces `root` with
 * the result of a `TrieNode` operation, and that operation receives the builder itself. Through
 * the builder, the trie code writes the displaced value into `currentValue` and changes `size`
 * through `updateSize`. `build()` caches the snapshot it produces in `map`, and iterators compare
 * `modCount` to detect outside changes.
 */
package app.persistentmap

import app.collections.MutableMapBase
import app.counters.SizeCounter
import app.ownership.MutabilityOwnership

open class PersistentHashMapBuilder<K, V> : MutableMapBase<K, V> {

    /**
     * These three are `lateinit`, and the `(flag)` constructor does not set them. They must be
     * assigned before any operation, or `UninitializedPropertyAccessException` is thrown.
     */
    lateinit var map: PersistentHashMap<K, V>
    lateinit var ownership: MutabilityOwnership
    lateinit var root: TrieNode<K, V>

    /**
     * Works as an output slot: `put` and `remove` clear it, and the trie call stores the previous
     * value here, so it stays null when no key was replaced.
     */
    @JvmField
    var currentValue: V? = null

    @JvmField
    var modCount: Int = 0

    override var size: Int = 0

    // This constructor always fails.
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(flag: Int) : super()

    open fun build(): PersistentHashMap<K, V> {
        // If `root` is still the same object as the cached map's node, nothing has changed and the
        // cached map is returned. Otherwise a new ownership token is created before the new map
        // wraps the current root.
        return if (root === map.node) {
            map
        } else {
            ownership = MutabilityOwnership()
            PersistentHashMap(root, size)
        }.also { map = it }
    }

    /**
     * Every size change also bumps `modCount`, which is what makes a `PersistentMapIterator` throw
     * `ConcurrentModificationException` after an outside change.
     */
    fun updateSize(newSize: Int) {
        size = newSize
        modCount++
    }

    final override fun clear() {
        root = TrieNode.EMPTY
        updateSize(0)
    }

    override fun containsKey(key: K): Boolean {
        // `hashCode` on a nullable key resolves to Kotlin's `Any?.hashCode()`, so a null key
        // hashes to 0. Shift 0 starts the lookup at the root level.
        return root.containsKey(key.hashCode(), 0, key)
    }

    override fun get(key: K): V? {
        return root.get(key.hashCode(), 0, key) as V?
    }

    final override fun put(key: K, value: V): V? {
        currentValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return currentValue
    }

    final override fun putAll(from: Map<out K, V>) {
        // The trie merge is used only when the source is a persistent map or another builder, and
        // a builder source is built first. Any other map falls back to the base class's `putAll`.
        val newMap = from as? PersistentHashMap<K, V> ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        newMap?.let {
            val sizeCounter = SizeCounter(0)
            val previousSize = size
            root = root.putAll(it.node, 0, sizeCounter, this)

            // `sizeCounter` counts keys that were already present. For example, merging 5 entries
            // with 2 shared keys adds 3. When nothing new is added, `size` and `modCount` stay
            // unchanged, even if values were overwritten.
            val additionalElements = it.size - sizeCounter.count
            if (previousSize + additionalElements != previousSize) {
                updateSize(previousSize + additionalElements)
            }
        } ?: super.putAll(from)
    }

    override fun remove(key: K): V? {
        currentValue = null
        // A null result means the trie emptied, so `root` is reset to `EMPTY` to keep it non-null.
        root = root.remove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY
        return currentValue
    }

    final override fun remove(key: K, value: V): Boolean {
        val previousSize = size
        root = root.removeMapping(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY
        // Success is detected only through a size change, which relies on `removeMapping` calling
        // `updateSize` when it removes the mapping.
        return previousSize != size
    }
}
