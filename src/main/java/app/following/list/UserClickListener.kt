/*
 * Forwards an avatar tap to the holder's listener as a live-user click, using the viewId, user ID
 * and live flag captured when the listener was built.
 */
package app.following.list

import android.view.View
import app.domain.entry.UserEntryDomain

/** プロフィール画像クリック時のイベントリスナ */
internal class UserClickListener(
    val holder: FollowingViewHolder,
    val viewId: String,
    val item: UserEntryDomain
) : (View) -> Unit {
    override fun invoke(view: View) = holder.viewEventReceiver.onLiveUserClicked(
        viewId,
        item.userId,
        item.isLive,
    )
}
