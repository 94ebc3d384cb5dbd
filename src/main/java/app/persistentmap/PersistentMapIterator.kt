/*
 * Adds removal to the trie traversal of a builder. `next()` records the key it returns so that
 * `remove()` can delete that key through the builder. Because removal may restructure the trie,
 * the iterator then rebuilds its cursor path from the new root by seeking the key it was about to
 * return. `modCount` is checked against a snapshot to reject outside changes.
 */
package app.persistentmap

open class PersistentMapIterator<K, V, T>(
    @JvmField val map: PersistentHashMapBuilder<K, V>,
    nodes: Array<TrieNodeIterator<K, V, T>>
) : TrieNodeBaseIterator<K, V, T>(map.root, nodes), MutableIterator<T> {

    @JvmField
    var lastKey: K? = null

    @JvmField
    var hasLast = false

    /**
     * This snapshot is refreshed after each of the iterator's own removals, so only changes made
     * elsewhere cause `ConcurrentModificationException`.
     */
    @JvmField
    var expectedModCount = map.modCount

    // Rebuilds the iterator path so that it points at the given key.
    fun seekKey(keyHash: Int, trieNode: TrieNode<*, *>, key: K, seekIndex: Int) {
        // Each level uses 5 bits of the hash, so levels 0 to 6 use shifts 0 to 30. At level 7 the
        // shift is 35, which is over 30, so the node there is searched linearly as a collision
        // node.
        val shiftedHashCode = seekIndex * 5
        if (shiftedHashCode <= 30) {
            val bitMask = 1 shl indexSegment(keyHash, shiftedHashCode)
            if (trieNode.hasEntryAt(bitMask)) {
                val indexOfEntry = trieNode.entryKeyIndex(bitMask)
                val trieNodeIter = nodes[seekIndex]
                // The data region spans two buffer slots per entry, a key followed by its value,
                // which is why the entry count is doubled. The cursor is placed on the key's slot
                // and the depth stops here.
                trieNodeIter.reset(Integer.bitCount(trieNode.bitCount) * 2, trieNode.buffer, indexOfEntry)
                index = seekIndex
            } else {
                val indexOfNode = trieNode.nodeIndex(bitMask)
                val nextNode = trieNode.nodeAt(indexOfNode)
                val trieNodeIter = nodes[seekIndex]
                // The cursor is left on the child node's slot past the data region, and the search
                // continues one level deeper.
                trieNodeIter.reset(Integer.bitCount(trieNode.bitCount) * 2, trieNode.buffer, indexOfNode)
                seekKey(keyHash, nextNode, key, seekIndex + 1)
            }
        } else {
            val trieNodeIter = nodes[seekIndex]
            trieNodeIter.reset(trieNode.buffer.size, trieNode.buffer, 0)
            // The key is compared in steps of 2, which covers key slots only. The key must be
            // present, or the index runs past the buffer.
            while (nodes[seekIndex].buffer[nodes[seekIndex].index] != key) {
                nodes[seekIndex].index += 2
            }
            index = seekIndex
        }
    }

    final override fun next(): T {
        if (map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }

        if (!hasMore) {
            throw NoSuchElementException()
        }

        // The key is captured before `super.next()` moves the cursor on.
        val iterator = nodes[index]
        lastKey = iterator.buffer[iterator.index] as K
        hasLast = true
        return super.next()
    }

    final override fun remove() {
        if (!hasLast) {
            throw (IllegalStateException())
        }
        // When more elements remain, the key at the current cursor is saved before removal so the
        // path can be rebuilt to it afterwards. When nothing remains, removing the last key is
        // enough.
        if (hasMore) {
            if (hasMore) {
                val originalKey = nodes[index].let { iter ->
                    val keyValue = iter.buffer[iter.index]
                    keyValue
                }
                map.remove(lastKey as K)
                seekKey(originalKey.hashCode(), map.root, originalKey as K, 0)
            } else {
                throw NoSuchElementException()
            }
        } else {
            map.remove(lastKey as K)
        }
        lastKey = null
        hasLast = false
        expectedModCount = map.modCount
    }
}
