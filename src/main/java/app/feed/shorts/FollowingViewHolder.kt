package app.feed.shorts

import androidx.recyclerview.widget.RecyclerView
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import app.binding8.PlaceholderBinding
import presenter.ContentPresenter

class FollowingViewHolder(
    val binding: PlaceholderBinding,
    eventReceiver: RallaVexListViewModel,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Narrows the view model to ContentPresenter, the type FeedActionFunction uses for more
     * clicks.
     */
    val eventReceiver: ContentPresenter = eventReceiver
}
