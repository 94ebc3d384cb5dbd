package app.profile.binding

import android.app.Application
import android.graphics.drawable.Drawable
import app.common2.orEmpty
import app.dispatch3.LambdaDispatcher
import app.dortatia.ActionLambda
import app.feed.errorhandling.SubscribeFunction
import app.model4.DrawableControlState
import T1.b_2
import show.grip.R
import show.grip.domain.model.SellerGradeType
import show.grip.domain.model.UserEntry

data class RecommendUserItemViewModel(
    private val context: Application,
    private val user: UserEntry,
    private val loginUserId: String,
    private val onUserClicked: LambdaDispatcher,
    private val onFollowClicked: ActionLambda,
    private val onUnfollowClicked: app.dispatch8.UnfollowClickHandler,
    private val onProfileImageClicked: SubscribeFunction,
) : FollowingListAdapter.Item, DrawableControlState {
    override val itemId: Long = user.userKey.hashCode().toLong()
    override val viewType = FollowingListAdapter.ViewType.USER
    override val isActive: Boolean = user.live
    override val key: String? = user.profileUrl
    override val userName: CharSequence = user.userName
    override val label: String? = user.categoryName
    /**
     * Unlike the follower list, recommended users need not be influencers; only the own row loses
     * follow controls.
     */
    override val isEnabledFlag: Boolean = user.userId != loginUserId
    override val isReadOnly: Boolean = !user.following
    override val isBusy: Boolean = user.following
    /**
     * Recommended rows never show the new mark or the non-influencer state.
     */
    override val isVisibleFlag: Boolean = false
    override val isChecked: Boolean = false
    /**
     * Unknown grades fall back to the empty drawable from orEmpty rather than null.
     */
    override val icon: Drawable = when (user.sellerGradeType) {
        SellerGradeType.TOP -> b_2.getDrawable(context, R.drawable.ic_grade_top)
        SellerGradeType.EXCELLENT -> b_2.getDrawable(context, R.drawable.ic_grade_excellent)
        SellerGradeType.LEADER -> b_2.getDrawable(context, R.drawable.ic_grade_leader)
        SellerGradeType.ROOKIE -> b_2.getDrawable(context, R.drawable.ic_grade_rookie)
        else -> null
    }.orEmpty()

    /**
     * No influencer guard here: every recommended row forwards its click.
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
