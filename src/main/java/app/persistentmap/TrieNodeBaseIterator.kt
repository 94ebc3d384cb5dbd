/*
 * Walks a trie depth-first with a stack of per-level cursors in `nodes`, where `index` is the
 * current depth. Each cursor's buffer holds data entries below its `dataSize` limit, followed by
 * child nodes. `advance` keeps the cursor at depth `index` on a data entry: it descends into
 * children through `findNextIndex` and climbs back when a level runs out. `next` returns the
 * current entry and then advances, so `hasMore` always reports whether another entry exists.
 */
package app.persistentmap

abstract class TrieNodeBaseIterator<K, V, T>(
    node: TrieNode<K, V>,
    @JvmField val nodes: Array<TrieNodeIterator<K, V, T>>
) : Iterator<T> {

    @JvmField
    var hasMore: Boolean = true

    @JvmField
    var index: Int = 0

    /**
     * Calling `advance` here means an empty root leaves `hasMore` false before the first `next()`.
     */
    init {
        val first = nodes[0]
        val buffer = node.buffer
        val bitCount = node.bitCount
        first.reset(Integer.bitCount(bitCount) * 2, buffer, 0)
        index = 0
        advance()
    }

    // Moves the path down to the next entry, or clears hasMore when none is left.
    fun advance() {
        val idx = index
        val iter = nodes[idx]
        // If the current level still has data entries, the position is already valid.
        if (iter.index < iter.dataSize) {
            return
        }

        // Climbs from the current depth toward the root and tries each level's remaining children
        // in turn.
        for (i in idx downTo 0) {
            var iterElementIsNode = findNextIndex(i)

            if (iterElementIsNode == -1) {
                val iterator = nodes[i]
                // A child subtree that produced no entry is stepped over, and the next child is
                // tried once more.
                if (iterator.index < iterator.buffer.size) {
                    val iterator2 = nodes[i]
                    iterator2.index++
                    iterElementIsNode = findNextIndex(i)
                }
            }

            if (iterElementIsNode != -1) {
                index = iterElementIsNode
                return
            }

            // Moves the parent cursor past the child that has just run out.
            if (i > 0) {
                val prevIterator = nodes[i - 1]
                prevIterator.index++
            }

            val currentIterator = nodes[i]
            // The exhausted level is reset to the empty buffer before the loop moves up a level.
            currentIterator.reset(0, TrieNode.EMPTY.buffer, 0)
        }

        hasMore = false
    }

    /**
     * Returns the first depth at or below `index` whose cursor is on a data entry, descending into
     * the child at each cursor, or -1 when the cursor is past its buffer.
     */
    fun findNextIndex(index: Int): Int {
        val iter = nodes[index]
        if (iter.index < iter.dataSize) {
            return index
        }

        if (iter.index < iter.buffer.size) {
            val node = iter.buffer[iter.index] as TrieNode<K, V>
            // The child of a depth-6 node sits at depth 7, past the 30-bit shift, so its whole
            // buffer counts as data. Other levels size their data region as twice the entry count.
            if (index == 6) {
                val nextIter = nodes[index + 1]
                val buffer = node.buffer
                val bitCount = buffer.size
                nextIter.reset(bitCount, buffer, 0)
            } else {
                val nextIter = nodes[index + 1]
                val buffer = node.buffer
                val bitCount = node.bitCount
                nextIter.reset(Integer.bitCount(bitCount) * 2, buffer, 0)
            }
            return findNextIndex(index + 1)
        }

        return -1
    }

    final override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): T {
        if (!hasMore) {
            throw NoSuchElementException()
        }

        val value = nodes[index].next()
        advance()
        return value
    }
}
