package app.profile.binding

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import app.common2.colorAll
import app.common2.colorKeyword
import app.common2.highlightKeyword
import app.common2.requireDrawable
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.DrawableControlState
import app.profile.binding.UserListAdapter.ItemKind
import app.ui.contract.ItemViewModel
import show.grip.domain.model.UserEntry

/**
 * List row for a user found by search. It behaves like UserItemViewModel, except that the name
 * highlights the search keyword.
 */
data class SearchUserItemViewModel(
    private val context: Application,
    private val user: UserEntry,
    private val keyword: String?,
    private val loginUserId: String,
    private val onUserClicked: (UserEntry) -> Unit,
    private val onFollowClicked: (UserEntry) -> Unit,
    private val onUnfollowClicked: (UserEntry) -> Unit,
    private val onProfileImageClicked: (String?) -> Unit
) : ItemViewModel, DrawableControlState {

    /**
     * The row id is the hash of userKey, so equal keys always give the same id when the list is
     * rebuilt.
     */
    override val itemId: Long = user.userKey.hashCode().toLong()
    override val viewType: ItemKind = ItemKind.USER
    override val isActive: Boolean = user.live
    override val key: String? = user.profileUrl

    /**
     * The order matters: the whole name is coloured first, then the keyword is highlighted and set
     * to white on top of that. With a null keyword the plain name is used.
     */
    override val displayName: CharSequence = if (keyword != null) {
        SpannableString(user.userName).apply {
            colorAll(this, ContextCompat.getColor(context, 2131100280))
            highlightKeyword(this, keyword)
            colorKeyword(this, keyword, Color.WHITE)
        }
    } else {
        user.userName
    }

    override val label: String? = user.categoryName
    /**
     * Every row is read-only except the one belonging to the logged-in user.
     */
    override val isReadOnly: Boolean = user.userId != loginUserId
    override val isVisible: Boolean = false
    /**
     * isEnabled and isBusy are always opposites, both set by whether the user is already followed.
     */
    override val isEnabled: Boolean = !user.following
    override val isBusy: Boolean = user.following
    override val isChecked: Boolean = false

    /**
     * When sellerGradeType is null, null is passed straight to requireDrawable.
     */
    override val icon: Drawable =
        user.sellerGradeType
            ?.let { SellerGradeDrawableMapper(context).getGradeDrawable(it) }
            .requireDrawable()

    override fun clear() {
        onUserClicked.invoke(user)
    }

    override fun toggle() {
        onFollowClicked.invoke(user)
    }

    override fun reset() {
        onUnfollowClicked.invoke(user)
    }

    /**
     * Unlike the other callbacks, this one receives only the user id, not the whole entry.
     */
    override fun refresh() {
        onProfileImageClicked(user.userId)
    }
}
