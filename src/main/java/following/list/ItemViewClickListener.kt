package following.list

import kotlin.jvm.functions.Function1 as l_2
import android.view.View
import kotlin.Unit as I_2
class ItemViewClickListener(
    val holder: FollowingUserViewHolder,
    val userId: String,
    val userName: String,
    val onClickUser: Boolean,
) : l_2 {
  override fun invoke_2(it: Any?): Any {
    // The cast only checks that it is a View; the View itself is not used.
    it as View
    // The arguments are passed exactly as the adapter assigned them.
    holder.viewEventReceiver.onFollowingUserClick(userId, userName, onClickUser)
    return I_2
  }
}
