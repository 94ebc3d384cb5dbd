/*
 * This one-argument callback picks its behaviour by type. Type 0 takes the allowed float range and
 * derives a new pair of bounds from the previous pair held in target. It hands that pair to source
 * and reports one bound to the value-change callback. Any other type builds a like analytics event
 * for a feed post and forwards it, with the content id, to the stream view holder's listener.
 */
package app.jaltetix.view

import analytics.AnalyticsEvent
import app.domain.entry.FeedEntryDomain
import app.binding8.ProductDetailsBinding
import app.feed.contentholder.StreamViewHolder
import pairs.ValuePair

class ClickAndRangeHandler(
    val target: Any,
    val source: Any,
    val callback: Any,
    val type: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val range = value as ClosedFloatingPointRange<Float>
                val previousRange = target as ValuePair<*, *>

                // Derive the new bounds from the previous ones, clamped to the allowed range.
                val newStart = ((previousRange.second as Number).toFloat() - 5000.0f)
                    .coerceAtLeast(range.start)

                // The new start is the previous second value minus 5000, and the new end is the
                // previous first value plus 5000, each clamped to the range. With previous (1000,
                // 8000) and range 0..20000 this gives (3000, 6000).
                val previousStart = previousRange.first as Number
                val newEnd = (previousStart.toFloat() + 5000.0f)
                    .coerceAtMost(range.endInclusive)

                val newRange = ValuePair(newStart, newEnd)

                (source as (Any?) -> Unit).invoke(newRange)

                val onValueChange = callback as (Float) -> Unit

                // The new start is reported only when the previous first value sits exactly on the
                // range start; in every other case the new end is reported.
                if (previousStart.toFloat() == range.start) {
                    onValueChange(newStart)
                } else {
                    onValueChange(newEnd)
                }
            }

            else -> {
                // likeYn is 0 while the like button is activated and 1 otherwise.
                val likeYn = if ((target as ProductDetailsBinding).likeButton.isActivated) 0 else 1

                val content = source as FeedEntryDomain.FeedContentEntryDomain

                val postContent = content.post

                val analyticTrackEvent = AnalyticsEvent(
                    likeYn = likeYn,
                    l0Id = postContent.id,
                    l3Objtp = postContent.type.code,
                )

                val viewHolder = callback as StreamViewHolder

                val binding = viewHolder.listener
                viewHolder.getAbsoluteAdapterPosition()

                binding.onLikeClick(
                    content.id,
                    analyticTrackEvent
                )
            }
        }
    }
}
