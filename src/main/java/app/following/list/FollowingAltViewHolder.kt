/*
 * Wraps an image-button binding as a RecyclerView row and keeps the feed listener so the row's
 * views can report events.
 */
package app.following.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ImageButtonBinding
import listener.FeedListListener

internal class FollowingAltViewHolder(
    val binding: ImageButtonBinding,
    viewEventReceiver: FeedListListener
) : RecyclerView.ViewHolder(binding.rootView) {
    val viewEventReceiver: FeedListListener = viewEventReceiver
}
