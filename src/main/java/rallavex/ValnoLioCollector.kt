/*
 * Passes one ValnoLioFollowModel's view id, user id and follow state to the fragment view model's
 * click handler.
 */
package rallavex

import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import recommend.gripper.ValnoLioFollowModel

class ValnoLioCollector(private val item: ValnoLioFollowModel, private val fragment: RallaVexListFragment) {

    fun collect() {
        fragment.viewModel.onValnoLioFollowClick(item.viewId, item.userId, item.isFollowing)
    }
}
