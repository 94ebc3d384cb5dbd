/*
 * Forwards a view click to a holder's event receiver in one of two modes, fixed by which
 * constructor built it: a profile click for a StreamViewHolder or a content click for a
 * ContentViewHolder.
 */
package app.feed.contentholder

import analytics.AnalyticsEvent
import android.view.View
import app.domain.entry.ContentEntryDomain
import app.factory.BindingViewHolder
import app.feed.gridcontent.ContentViewHolder

class ActionClickListener : (View) -> Unit {
    /**
     * Only the constructors set this, to 0 or 1. invoke casts holder and extra to match it, so the
     * constructor used decides which receiver call runs.
     */
    val kind: Int
    val holder: BindingViewHolder<*>
    val item: ContentEntryDomain
    val streamKey: String
    val extra: Any

    constructor(
        holder: StreamViewHolder,
        streamKey: String,
        item: ContentEntryDomain,
        extra: AnalyticsEvent,
    ) {
        kind = 0
        this.holder = holder
        this.item = item
        this.streamKey = streamKey
        this.extra = extra
    }

    constructor(
        holder: ContentViewHolder,
        item: ContentEntryDomain,
        streamKey: String,
        extra: String,
    ) {
        kind = 1
        this.holder = holder
        this.item = item
        this.streamKey = streamKey
        this.extra = extra
    }

    /**
     * Kind 1 reads absoluteAdapterPosition when the click happens, not when the listener is built.
     * It passes a fixed 0 as the fourth argument, and the product id is null when the item has no
     * product.
     */
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                val h = holder as StreamViewHolder
                h.viewEventReceiver.onProfileClicked(streamKey, item.user.userId, item.user.isLive, extra as AnalyticsEvent)
            }
            else -> {
                val h = holder as ContentViewHolder
                h.viewEventReceiver.onContentClicked(
                    item,
                    streamKey,
                    extra as String,
                    0,
                    h.absoluteAdapterPosition,
                    item.product?.productId,
                )
            }
        }
    }
}
