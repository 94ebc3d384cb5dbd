/*
 * Adapts one user entry to the generic DrawableControlState interface. Its getters expose the
 * user's profile, name, category and status flags, and its four action methods call the parent's
 * callbacks. Every value is copied from the parent's card when the item is built, and the grade
 * icon is resolved once at that point.
 */
package fenraVik

import android.graphics.drawable.Drawable
import app.common2.toDrawable
import app.model4.DrawableControlState
import show.grip.domain.model.UserEntry

class UserCardItem(
    private val parent: FenraVikViewModel,
) : DrawableControlState {

    private val user: UserEntry = parent.card.user

    private val profileUrl: String? = user.profileUrl

    private val userName: String = user.userName

    private val categoryName: String? = user.categoryName

    private val live: Boolean = user.live

    /**
     * False only when the card's user is the logged-in user, which turns isEnabledFlag off.
     */
    private val notMine: Boolean = user.userId != parent.loginUserId

    private val notFollowing: Boolean = !user.following

    /**
     * following and notFollowing are complements, so isHighlighted and isReadOnly always return
     * opposite values.
     */
    private val following: Boolean = user.following

    private val gradeIcon: Drawable =
        parent.imageLoader.getGradeDrawable(user.sellerGradeType).toDrawable()

    private val newMark: Boolean = user.newMark

    override fun getKey(): String? = profileUrl

    override fun getIcon(): Drawable = gradeIcon

    override fun getDescription(): CharSequence = userName

    override fun getLabel(): String? = categoryName

    override fun isChecked(): Boolean = false

    override fun isEnabledFlag(): Boolean = notMine

    override fun isActive(): Boolean = live

    override fun isReadOnly(): Boolean = notFollowing

    override fun isHighlighted(): Boolean = following

    override fun isVisibleFlag(): Boolean = newMark

    /**
     * refresh passes only the user id, while clear, toggle and reset pass the whole user entry.
     */
    override fun refresh() {
        parent.onProfileImageClicked.invoke(user.userId)
    }

    override fun clear() {
        parent.onClicked.invoke(user)
    }

    override fun toggle() {
        parent.onFollowClicked.invoke(user)
    }

    override fun reset() {
        parent.onUnfollowClicked.invoke(user)
    }

}
