package app.following.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProfileCardBinding
import app.ui.presenter.ContentPresenter
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel

/**
 * The receiver is accepted as the concrete view model but exposed only as ContentPresenter.
 */
internal class FollowingViewHolder(
    val binding: ProfileCardBinding,
    viewEventReceiver: RallaVexListViewModel
) : RecyclerView.ViewHolder(binding.rootLayout) {
    /**
     * Narrowed to ContentPresenter so MultiActionLambda can call onItemClick on it.
     */
    val viewEventReceiver: ContentPresenter = viewEventReceiver
}
