/*
 * Orders three kinds of objects chosen by kind: entries by sort key, ranked entries by rank and
 * then key, and any other kind as playback controllers by placement depth and then order().
 * Passing objects that do not match the kind throws ClassCastException.
 */
package app.ui.support

import ordering.RankOrder
import app.playback2.PlaybackController
import ranking.RankedEntry
import java.util.Comparator

class KeyedComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                val b1 = o1 as KeyedEntries.Entry
                val b2 = o2 as KeyedEntries.Entry
                return b1.sortKey().compareTo(b2.sortKey())
            }

            1 -> {
                val l = o1 as RankedEntry
                val r = o2 as RankedEntry
                val leftSum = RankOrder.compare(l.rank, r.rank)
                // entries of equal rank are ordered by key
                return if (leftSum == 0) l.key.compareTo(r.key) else leftSum
            }

            else -> {
                val l = o1 as PlaybackController
                val r = o2 as PlaybackController
                val left: Float = l.state.placement.depth
                val right: Float = r.state.placement.depth
                // Depth is the primary key; only equal depths consult order().
                return if (left == right) l.order().compareTo(r.order()) else left
                    .compareTo(right)
            }
        }
    }
}
