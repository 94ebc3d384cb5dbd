package following.list

import android.view.View
class ItemViewClickListener(
    val holder: FollowingUserViewHolder,
    val userId: String,
    val userName: String,
    val onClickUser: Boolean,
) : (View) -> Unit {
  override fun invoke(it: View) {
    // The arguments are passed exactly as the adapter assigned them.
    holder.viewEventReceiver.onLiveUserClicked(userId, userName, onClickUser)
  }
}
