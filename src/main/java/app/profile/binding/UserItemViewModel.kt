/*
 * Builds the row state for one UserEntry in FollowingListAdapter, using the plain user name as its
 * description with no keyword styling. The DrawableControlState getters read straight from the
 * entry. clear, toggle and reset hand the whole entry to the user, follow and unfollow callbacks,
 * while refresh hands only its userId to the profile-image callback. The grade icon is resolved
 * once, at construction.
 */
package app.profile.binding

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.DrawableControlState
import show.grip.domain.model.UserEntry

data class UserItemViewModel(
    private val context: Application,
    private val user: UserEntry,
    private val loginUserId: String,
    private val onUserClicked: (UserEntry) -> Unit,
    private val onFollowClicked: (UserEntry) -> Unit,
    private val onUnfollowClicked: (UserEntry) -> Unit,
    private val onProfileImageClicked: (String?) -> Unit
) : FollowingListAdapter.Item, DrawableControlState {

    /**
     * Derived from userKey's hash, so rows with the same key keep the same id.
     */
    override val itemId: Long = user.userKey.hashCode().toLong()

    override val viewType = FollowingListAdapter.ViewType.USER
    override fun isActive(): Boolean = user.live
    override fun getKey(): String? = user.profileUrl
    override fun getDescription(): CharSequence = user.userName

    override fun getLabel(): String? = user.categoryName
    /**
     * Follow controls show on every row except the logged-in user's own.
     */
    override fun isEnabledFlag(): Boolean = user.userId != loginUserId
    /**
     * isReadOnly and isHighlighted are never equal; following the user flips both.
     */
    override fun isReadOnly(): Boolean = !user.following
    override fun isHighlighted(): Boolean = user.following
    /**
     * Both flags stay false whatever the entry holds.
     */
    override fun isVisibleFlag(): Boolean = false
    override fun isChecked(): Boolean = false

    /**
     * Grades without a badge fall back to an empty, non-null Drawable.
     */
    private val icon: Drawable = SellerGradeDrawableMapper(context).getGradeDrawable(user.sellerGradeType) ?: ColorDrawable(Color.TRANSPARENT)

    /**
     * Returns the Drawable stored at construction; the mapper is not consulted again.
     */
    override fun getIcon(): Drawable = icon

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
