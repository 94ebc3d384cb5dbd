/*
 * Turns one user entry into a block-list row. It supplies the name and picture, hides the row's
 * buttons when the entry is the logged-in user, and shows either a block or an unblock button.
 * Row, block and unblock taps go to the three callbacks passed in.
 */
package app.profile.binding

import app.model4.ClickableState
import show.grip.domain.model.UserEntry

data class BlockUserItemViewModel(
    val user: UserEntry,
    val loginUserId: String,
    val onUserClickListener: (UserEntry) -> Unit,
    val onBlockButtonClickListener: (UserEntry) -> Unit,
    val onUnblockButtonClickListener: (UserEntry) -> Unit,
) : FollowingListAdapter.Item, ClickableState {
    /**
     * The id comes from the userKey's hash, so rebuilding the list with the same key gives the
     * same id.
     */
    override val itemId: Long = user.userKey.hashCode().toLong()
    override val viewType = FollowingListAdapter.ViewType.BLOCK_USER
    val isVisibleState: Boolean = user.userId != loginUserId

    val profileUrl: String? = user.profileUrl
    val userName: String? = user.userName
    /**
     * canBlock and isBlocking are always opposites, so exactly one of the action and secondary
     * buttons is shown.
     */
    val canBlock: Boolean = !user.blocking
    val isBlocking: Boolean = user.blocking

    override fun onClick() = onUserClickListener(user)
    fun onRetry() = onBlockButtonClickListener(user)
    fun onDismiss() = onUnblockButtonClickListener(user)

    // The row (block_user_item_view_full_width): picture, name, the buttons hidden on one's own row, block or unblock.
    override fun getTitle(): CharSequence? = userName
    override fun getImageUrl(): String? = profileUrl
    override fun isContainerVisible() = isVisibleState
    override fun isActionVisible() = canBlock
    override fun isSecondaryVisible() = isBlocking
    /**
     * The action button reaches the block callback through onRetry, and the secondary button
     * reaches the unblock callback through onDismiss.
     */
    override fun onActionClick() = onRetry()
    override fun onSecondaryClick() = onDismiss()
}
