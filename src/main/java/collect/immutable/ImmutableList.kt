/*
 * Declares a read-only List type. Its nested SubList is a window onto a source list that copies
 * nothing: it keeps the source, an offset and a size, and shifts every index by the offset before
 * reading the source.
 */
package collect.immutable

import checks.ListChecks

public interface ImmutableList<out E> : List<E> {
    private class SubList<out E>(
        private val source: ImmutableList<E>,
        private val offset: Int,
        toIndex: Int,
    ) : AbstractList<E>(), ImmutableList<E> {

        override val size: Int = toIndex - offset

        init {
            ListChecks.checkRangeIndexes(
                start = offset,
                end = toIndex,
                size = source.size,
            )
        }

        override fun get(
            index: Int
        ): E {
            ListChecks.checkElementIndex(
                index = index,
                size = size,
            )
            // For example, index 1 of a window with offset 3 reads source[4].
            return source[offset + index]
        }

        override fun subList(
            fromIndex: Int,
            toIndex: Int,
        ): SubList<E> {
            ListChecks.checkRangeIndexes(
                start = fromIndex,
                end = toIndex,
                size = size,
            )
            // The nested window points at the original source, not at this window, so a read stays
            // one lookup deep. For example, subList(1, 3) on a window with offset 2 becomes offset
            // 3 and toIndex 5 on the source.
            return SubList(
                source = source,
                offset = fromIndex + offset,
                toIndex = toIndex + offset,
            )
        }
    }

}
