/*
 * Click handler for a user tile that passes the view id, user id and live flag to the holder's
 * listener. The clicked View is ignored.
 */
package following.list

import android.view.View
class ItemViewClickListener(
    val holder: FollowingUserViewHolder,
    val viewId: String,
    val userId: String,
    val isOnAir: Boolean,
) : (View) -> Unit {
  override fun invoke(it: View) {
    holder.viewEventReceiver.onLiveUserClicked(viewId, userId, isOnAir)
  }
}
