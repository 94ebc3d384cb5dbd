/*
 * Turns one recommended-user entry into a row for the shared drawable-control view. It shows the
 * live state, picture, name, category, seller-grade badge and follow state. Unlike the follower
 * row, it has no influencer gating. clear, toggle and reset always call the user, follow and
 * unfollow callbacks, and refresh passes the userId to the profile-image callback.
 */
package app.profile.binding

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.DrawableControlState
import show.grip.domain.model.UserEntry

data class RecommendUserItemViewModel(
    private val context: Application,
    private val user: UserEntry,
    private val loginUserId: String,
    private val onUserClicked: (UserEntry) -> Unit,
    private val onFollowClicked: (UserEntry) -> Unit,
    private val onUnfollowClicked: (UserEntry) -> Unit,
    private val onProfileImageClicked: (String) -> Unit,
) : FollowingListAdapter.Item, DrawableControlState {
    override val itemId: Long = user.userKey.hashCode().toLong()
    override val viewType = FollowingListAdapter.ViewType.USER
    override fun isActive(): Boolean = user.live
    override fun getKey(): String? = user.profileUrl
    override fun getDescription(): CharSequence = user.userName
    override fun getLabel(): String? = user.categoryName
    /**
     * Disabled only on the logged-in user's own entry.
     */
    override fun isEnabledFlag(): Boolean = user.userId != loginUserId
    override fun isReadOnly(): Boolean = !user.following
    override fun isHighlighted(): Boolean = user.following
    /**
     * The visible and checked flags are fixed to false for every recommended entry.
     */
    override fun isVisibleFlag(): Boolean = false
    override fun isChecked(): Boolean = false
    /**
     * Grades without a badge fall back to an empty drawable rather than null.
     */
    private val icon: Drawable = SellerGradeDrawableMapper(context).getGradeDrawable(user.sellerGradeType) ?: ColorDrawable(Color.TRANSPARENT)

    override fun getIcon(): Drawable = icon

    /**
     * Always runs, with no check on the user type.
     */
    override fun clear() {
        onUserClicked(user)
    }

    override fun refresh() {
        onProfileImageClicked(user.userId)
    }

    override fun toggle() {
        onFollowClicked(user)
    }

    override fun reset() {
        onUnfollowClicked(user)
    }
}
