/*
 * Holds a user tile's ImageTextBinding and the listener that the tile's click handler reports to.
 */
package following.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ImageTextBinding
import listener.FeedListListener

class FollowingUserViewHolder(
    val binding: ImageTextBinding,
    val viewEventReceiver: FeedListListener
) : RecyclerView.ViewHolder(binding.rootView) {

}
