/*
 * Adapts one UserEntry from a search result into a row state for FollowingListAdapter. The
 * DrawableControlState getters read from the entry, and the interface's clear, toggle, reset and
 * refresh calls go to the four click callbacks passed in. The styled name and the grade icon are
 * built once at construction, so a changed user or keyword needs a new instance. As a data class,
 * its equality covers every constructor parameter, the callbacks included.
 */
package app.profile.binding

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import app.common2.colorAll
import app.common2.colorKeyword
import app.common2.highlightKeyword
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.DrawableControlState
import show.grip.domain.model.UserEntry

data class SearchUserItemViewModel(
    private val context: Application,
    private val user: UserEntry,
    private val keyword: String?,
    private val loginUserId: String,
    private val onUserClicked: (UserEntry) -> Unit,
    private val onFollowClicked: (UserEntry) -> Unit,
    private val onUnfollowClicked: (UserEntry) -> Unit,
    private val onProfileImageClicked: (String?) -> Unit
) : FollowingListAdapter.Item, DrawableControlState {

    /**
     * The same userKey always yields the same row id, whatever the name or follow state holds.
     */
    override val itemId: Long = user.userKey.hashCode().toLong()
    override val viewType = FollowingListAdapter.ViewType.USER
    override fun isActive(): Boolean = user.live
    override fun getKey(): String? = user.profileUrl

    /**
     * With a keyword, the steps run in this order: one color over the whole name, then the
     * highlight, then white on the keyword. A null keyword leaves the plain name with no spans.
     */
    private val displayName: CharSequence = if (keyword != null) {
        SpannableString(user.userName).apply {
            colorAll(ContextCompat.getColor(context, 2131100280))
            highlightKeyword(keyword)
            colorKeyword(keyword, Color.WHITE)
        }
    } else {
        user.userName
    }

    override fun getDescription(): CharSequence = displayName

    override fun getLabel(): String? = user.categoryName
    /**
     * Follow controls show on every row except the one belonging to the logged-in user.
     */
    override fun isEnabledFlag(): Boolean = user.userId != loginUserId
    /**
     * Both of these flags stay false whatever the entry holds.
     */
    override fun isVisibleFlag(): Boolean = false
    /**
     * isReadOnly and isHighlighted are always opposites, both set by whether the user is already followed.
     */
    override fun isReadOnly(): Boolean = !user.following
    override fun isHighlighted(): Boolean = user.following
    override fun isChecked(): Boolean = false

    /**
     * Grades without a badge (or no grade) fall back to an empty, non-null Drawable.
     */
    private val icon: Drawable =
        user.sellerGradeType
            ?.let { SellerGradeDrawableMapper(context).getGradeDrawable(it) }
            ?: ColorDrawable(Color.TRANSPARENT)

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

    /**
     * Passes only the user's id, not the whole entry, to the profile-image callback.
     */
    override fun refresh() {
        onProfileImageClicked(user.userId)
    }
}
