package app.following.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ImageButtonBinding
import app.ui.presenter.ContentPresenter
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel

/**
 * Same shape as FollowingViewHolder, but bound to an image button layout.
 */
internal class FollowingAltViewHolder(
    val binding: ImageButtonBinding,
    viewEventReceiver: RallaVexListViewModel
) : RecyclerView.ViewHolder(binding.rootLayout) {
    /**
     * Exposed as ContentPresenter, just as in FollowingViewHolder.
     */
    val viewEventReceiver: ContentPresenter = viewEventReceiver
}
