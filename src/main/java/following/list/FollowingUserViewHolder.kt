package following.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ImageTextBinding
import app.feed.event.ContentPresenter

/**
 * Holds view type 0, one followed user, and is bound by FollowingAdapter.
 */
class FollowingUserViewHolder(
    val binding: ImageTextBinding,
    val viewEventReceiver: ContentPresenter
) : RecyclerView.ViewHolder(binding.rootView) {

}
