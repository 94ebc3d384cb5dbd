/*
 * Holds helpers for sorted lists and for an IntArray of five-int records, plus interface
 * callbacks. Record accessors read or write slot index*5+k, and slot 1 packs a 26-bit value under
 * flag bits that setValue keeps. findInsertIndex wraps binarySearch to turn a miss into an
 * insertion point. handle only logs, and layoutRow resizes each rect in a row by multiples of a
 * per-item width, sharing no state with the helpers.
 */
package app.support.misc

import android.os.Bundle
import android.util.Log
import app.analytics3.BundleListener
import app.comments.CommentListItemTypes
import app.comments.ContentBinding
import app.discover.BlockUser
import app.discover.DiscoverItemModel
import app.feed.SetDisplayedFeed
import app.layout.AudioProcessor
import app.reviews.SellerReviewResponseMapper
import com.zenvitec.glide.manager.f_2
import java.util.LinkedList

open class PackedRangeHelper() : f_2, SetDisplayedFeed, BundleListener {

    companion object {

        fun findInsertIndex(
            list: ArrayList<DiscoverItemModel>,
            threshold: Int,
            valueRange: Int,
        ): Int {
            val result = binarySearch(list, threshold, valueRange)
            // A miss encoded as -(point+1) is turned back into the point, so -3 becomes 2. A hit
            // keeps its own index, so the result is always in 0..list.size.
            val index = if (result < 0) (-result - 1) else result
            return index
        }

        // Returns the index of the match, or -(insertion point + 1) when absent.
        fun binarySearch(
            list: ArrayList<DiscoverItemModel>,
            threshold: Int,
            valueRange: Int,
        ): Int {
            var lo = 0
            var hi = list.size - 1
            while (lo <= hi) {
                // The unsigned shift halves the sum without going negative even if lo + hi
                // overflows Int.
                val mid = (lo + hi).ushr(1)
                var value = list[mid].position
                // Negative positions are wrapped by valueRange before comparing, so -2 with
                // valueRange 10 compares as 8. The list must be sorted by the wrapped value for
                // the search to hold.
                if (value < 0) value += valueRange
                when (value.compareTo(threshold)) {
                    -1 -> lo = mid + 1
                    1 -> hi = mid - 1
                    else -> return mid
                }
            }
            // lo is where threshold would be inserted. Adding 1 before negating keeps insertion
            // point 0 (result -1) apart from a hit at index 0.
            return -(lo + 1)
        }

        fun createDefault(): SellerReviewResponseMapper {
            return SellerReviewResponseMapper(null)
        }

        // Each entry takes five ints; the second packs a 26-bit value with flag bits above it.
        fun getLength(interval: Int, data: IntArray): Int {
            return data[interval * 5 + 3]
        }

        fun getValue(interval: Int, data: IntArray): Int {
            return data[interval * 5 + 1] and 0x3FFFFFF
        }

        fun getStart(interval: Int, data: IntArray): Int {
            return data[interval * 5 + 2]
        }

        fun getEnd(interval: Int, data: IntArray): Int {
            // The end adds the count of flag bits 28 to 30 to slot 4. For example, bits 28 and 30
            // set give shr 28 = 5, level 2, so the end is extra + 2. With bit 31 set, the shift is
            // negative and toLevel's else gives 3.
            return data[interval * 5 + 4] + toLevel(data[interval * 5 + 1] shr 28)
        }

        fun getExtra(interval: Int, data: IntArray): Int {
            return data[interval * 5 + 4]
        }

        fun hasFlag26(interval: Int, data: IntArray): Boolean {
            return (data[interval * 5 + 1] and 0x4000000) != 0
        }

        fun hasFlag28(interval: Int, data: IntArray): Boolean {
            return (data[interval * 5 + 1] and 0x10000000) != 0
        }

        fun hasFlag29(interval: Int, data: IntArray): Boolean {
            return (data[interval * 5 + 1] and 0x20000000) != 0
        }

        fun hasFlag30(interval: Int, data: IntArray): Boolean {
            return (data[interval * 5 + 1] and 0x40000000) != 0
        }

        // Number of set bits in the low three bits.
        fun toLevel(bits: Int): Int {
            return when (bits) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
        }

        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            // Identity is checked first, so two nulls compare equal; otherwise null sorts before
            // any value.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        fun setLength(interval: Int, value: Int, data: IntArray) {
            BlockUser.chatIdleSubject(value >= 0)
            data[interval * 5 + 3] = value
        }

        fun setValue(interval: Int, value: Int, data: IntArray) {
            BlockUser.chatIdleSubject(value >= 0 && value < 67108863)
            val idx = interval * 5 + 1
            // -67108864 has bits 26 to 31 set, so the old value bits are cleared while the flag
            // bits are kept and the new value is ORed under them.
            data[idx] = value or (data[idx] and -67108864)
        }
    }

    override fun handle(bundle: Bundle) {
        // Level 3 is Log.DEBUG. The bundle is ignored, and the message is written only when that
        // tag allows debug output.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null,
            )
        }
    }

    override fun layoutRow(size: CommentListItemTypes, items: LinkedList<ContentBinding>) {
        // This is integer division, so any remainder is dropped; an itemCount of 0 throws
        // ArithmeticException.
        val itemWidth = AudioProcessor.remainingSpace(size) / size.itemCount
        var offset = itemWidth
        for (item in items) {
            val s = item.rect
            // A rect already on the right edge keeps its right side, and only its left moves in by
            // the current offset, without advancing offset.
            if (s.right == size.bounds.rightEdge()) {
                val overflow = size.bounds.rightEdge() - s.right
                s.left += overflow
                s.right = size.bounds.rightEdge()
                s.left -= offset
            } else {
                // Other rects pull right in by offset, then offset grows before left moves. With
                // itemWidth 10, the first such rect gets right -10 and left -20, the next right
                // -20 and left -30.
                s.right -= offset
                offset += itemWidth
                s.left -= offset
            }
        }
    }
}
