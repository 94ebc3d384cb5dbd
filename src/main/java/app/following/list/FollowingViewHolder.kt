/*
 * Wraps a profile-card binding as a RecyclerView row; MultiActionLambda kind 0 reads this holder's
 * listener to report item clicks.
 */
package app.following.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProfileCardBinding
import listener.FeedListListener

internal class FollowingViewHolder(
    val binding: ProfileCardBinding,
    viewEventReceiver: FeedListListener
) : RecyclerView.ViewHolder(binding.rootView) {
    val viewEventReceiver: FeedListListener = viewEventReceiver
}
