/*
 * Turns one user entry into a follower-list row for the shared drawable-control view. It shows the
 * live state, picture, name, category, seller-grade badge and follow state. It also gates most
 * interactions on whether the user is an influencer. clear, toggle and reset open the user, follow
 * or unfollow, but only for influencers. refresh passes the userId to the profile-image callback.
 */
package app.profile.binding

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.DrawableControlState
import show.grip.domain.model.UserEntry

data class FollowerUserItemViewModel(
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
     * Enabled only for an influencer who is not the logged-in user; for example, your own
     * influencer entry stays disabled.
     */
    override fun isEnabledFlag(): Boolean = user.userId != loginUserId && user.isInfluencer
    /**
     * isReadOnly and isHighlighted always take opposite values from the following flag.
     */
    override fun isReadOnly(): Boolean = !user.following
    override fun isHighlighted(): Boolean = user.following
    override fun isVisibleFlag(): Boolean = user.newMark
    /**
     * Checked exactly when the user is not an influencer; such an entry is also disabled, and its
     * clear, toggle and reset calls do nothing.
     */
    override fun isChecked(): Boolean = !user.isInfluencer
    /**
     * Grades without a badge give null, which falls back to an empty, non-null Drawable.
     */
    private val icon: Drawable = SellerGradeDrawableMapper(context).getGradeDrawable(user.sellerGradeType) ?: ColorDrawable(Color.TRANSPARENT)

    override fun getIcon(): Drawable = icon

    override fun clear() {
        if (!user.isInfluencer) return
        onUserClicked(user)
    }

    /**
     * The only handler without the influencer check.
     */
    override fun refresh() {
        onProfileImageClicked(user.userId)
    }

    override fun toggle() {
        if (!user.isInfluencer) return
        onFollowClicked(user)
    }

    override fun reset() {
        if (!user.isInfluencer) return
        onUnfollowClicked(user)
    }
}
