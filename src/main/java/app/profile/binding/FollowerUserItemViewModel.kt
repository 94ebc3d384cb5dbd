package app.profile.binding

import android.app.Application
import android.graphics.drawable.Drawable
import app.common2.orEmpty
import app.dispatch8.DispatchLambda
import app.dispatch8.FragmentActionHandler
import app.functional.CallbackDispatcher
import app.model4.DrawableControlState
import navactions.FollowingUsersSubscriber
import T1.b_2
import show.grip.R
import show.grip.domain.model.SellerGradeType
import show.grip.domain.model.UserEntry

data class FollowerUserItemViewModel(
    private val context: Application,
    private val user: UserEntry,
    private val loginUserId: String,
    private val onUserClicked: DispatchLambda,
    private val onFollowClicked: FragmentActionHandler,
    private val onUnfollowClicked: CallbackDispatcher,
    private val onProfileImageClicked: FollowingUsersSubscriber,
) : FollowingListAdapter.Item, DrawableControlState {

    /**
     * Hash of userKey, so ids repeat whenever two users share a key and may collide otherwise.
     */
    override val itemId: Long = user.userKey.hashCode().toLong()

    override val viewType = FollowingListAdapter.ViewType.USER
    override val isActive: Boolean = user.live
    override val key: String? = user.profileUrl
    override val userName: CharSequence = user.userName
    override val label: String? = user.categoryName
    /**
     * Follow controls show only for influencers other than the logged-in user.
     */
    override val isEnabledFlag: Boolean = user.userId != loginUserId && user.isInfluencer
    /**
     * isReadOnly and isBusy always hold opposite values, both taken from the following flag.
     */
    override val isReadOnly: Boolean = !user.following
    override val isBusy: Boolean = user.following
    override val isVisibleFlag: Boolean = user.newMark
    /**
     * True for non-influencers, the same rows whose click handlers below do nothing.
     */
    override val isChecked: Boolean = !user.isInfluencer
    /**
     * Grades outside the four listed ones give null, which orEmpty turns into a non-null Drawable.
     */
    override val icon: Drawable = when (user.sellerGradeType) {
        SellerGradeType.TOP -> b_2.getDrawable(context, R.drawable.ic_grade_top)
        SellerGradeType.EXCELLENT -> b_2.getDrawable(context, R.drawable.ic_grade_excellent)
        SellerGradeType.LEADER -> b_2.getDrawable(context, R.drawable.ic_grade_leader)
        SellerGradeType.ROOKIE -> b_2.getDrawable(context, R.drawable.ic_grade_rookie)
        else -> null
    }.orEmpty()

    override fun clear() {
        // Non-influencer rows ignore clicks; only the profile-image tap in refresh still fires for
        // them.
        if (!user.isInfluencer) return
        onUserClicked(user)
    }

    override fun refresh() {
        // Passes only the userId, unlike the other handlers, which get the whole entry.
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
