/*
 * Holds a placeholder row and the listener that receives its more-item clicks.
 */
package app.feed.shorts

import androidx.recyclerview.widget.RecyclerView
import app.binding8.PlaceholderBinding
import listener.FeedListListener

class FollowingViewHolder(
    val binding: PlaceholderBinding,
    val eventReceiver: FeedListListener,
) : RecyclerView.ViewHolder(binding.root)
