/*
 * Reports a user-name tap to the holder's receiver with the stream key, the item's user id and the
 * bound tracking data.
 */
package app.feed.contentholder

import analytics.AnalyticsEvent
import android.view.View
import app.domain.entry.ContentEntryDomain

class UserNameClickListener(
    val holder: StreamViewHolder,
    val streamKey: String,
    val item: ContentEntryDomain,
    val trackingData: AnalyticsEvent,
) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.viewEventReceiver.onUserClicked(streamKey, item.user.userId, trackingData)
    }
}
