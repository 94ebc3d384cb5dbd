package app.profile.binding

import android.app.Application
import android.graphics.drawable.Drawable
import app.common2.requireDrawable
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.DrawableControlState
import app.profile.binding.UserListAdapter.ItemKind
import app.ui.contract.ItemViewModel
import show.grip.domain.model.UserEntry

/**
 * List row for a user, showing the name as plain text. Each action method forwards the user to
 * exactly one of the supplied callbacks.
 */
data class UserItemViewModel(
    private val context: Application,
    private val user: UserEntry,
    private val loginUserId: String,
    private val onUserClicked: (UserEntry) -> Unit,
    private val onFollowClicked: (UserEntry) -> Unit,
    private val onUnfollowClicked: (UserEntry) -> Unit,
    private val onProfileImageClicked: (String?) -> Unit
) : ItemViewModel, DrawableControlState {

    /**
     * Derived from the hash of userKey, so the same key gives the same id across rebuilds.
     */
    override val itemId: Long = user.userKey.hashCode().toLong()

    override val viewType: ItemKind = ItemKind.USER
    override val isActive: Boolean = user.live
    override val key: String? = user.profileUrl
    override val displayName: CharSequence = user.userName

    override val label: String? = user.categoryName
    /**
     * Only the row whose userId equals loginUserId is editable.
     */
    override val isReadOnly: Boolean = user.userId != loginUserId
    /**
     * isEnabled and isBusy are never equal; following the user flips both.
     */
    override val isEnabled: Boolean = !user.following
    override val isBusy: Boolean = user.following
    override val isVisible: Boolean = false
    override val isChecked: Boolean = false

    override val icon: Drawable =
        user.sellerGradeType
            ?.let { SellerGradeDrawableMapper(context).getGradeDrawable(it) }
            .requireDrawable()

    /**
     * clear reports a tap on the row and refresh reports a tap on the profile image; neither
     * changes any state here.
     */
    override fun clear() {
        onUserClicked.invoke(user)
    }

    override fun toggle() {
        onFollowClicked.invoke(user)
    }

    override fun reset() {
        onUnfollowClicked.invoke(user)
    }

    override fun refresh() {
        onProfileImageClicked.invoke(user.userId)
    }
}
