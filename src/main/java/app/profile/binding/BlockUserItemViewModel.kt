package app.profile.binding

import calvarix.NavigatorObserverFunction
import app.callbacks6.ProductListAndCartActionHandler
import app.dispatch2.CallbackHandler
import app.model4.ClickableState
import show.grip.domain.model.UserEntry

data class BlockUserItemViewModel(
    val user: UserEntry,
    val loginUserId: String,
    val onUserClickListener: CallbackHandler,
    val onBlockButtonClickListener: NavigatorObserverFunction,
    val onUnblockButtonClickListener: ProductListAndCartActionHandler,
) : FollowingListAdapter.Item, ClickableState {
    /**
     * Derived from userKey's hash, so two different keys can collide and share an id; the value
     * stays stable across rebinds of the same user.
     */
    override val itemId: Long = user.userKey.hashCode().toLong()
    override val viewType = FollowingListAdapter.ViewType.BLOCK_USER
    /**
     * The logged-in user's own row is hidden, so no one can block themselves from this list.
     */
    override val isVisibleState: Boolean = user.userId != loginUserId

    override val profileUrl: String? = user.profileUrl
    override val userName: String? = user.userName
    /**
     * canBlock and isBlocking are always opposites; exactly one button state applies per row.
     */
    override val canBlock: Boolean = !user.blocking
    override val isBlocking: Boolean = user.blocking

    override fun onClick() = onUserClickListener(user)
    /**
     * onRetry sends the block action and onDismiss the unblock action; these names do not follow
     * the callbacks they call.
     */
    override fun onRetry() = onBlockButtonClickListener(user)
    override fun onDismiss() = onUnblockButtonClickListener(user)
}
