/*
 * Adapts one recommended-user entry to the ProductDetailState that a list binding reads, and
 * serves as its own binding model. Up to three content players are built once from the entry. The
 * matching click lambdas look contents up by the same index, so slot n plays and opens the user's
 * n-th content.
 */
package show.grip.presentation.search.home

import adapter.BindingModelListAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.math.LogAccumulators
import app.model4.PlayerModel
import app.model4.ProductDetailState
import app.model7.ContentAndUserEntry
import app.model7.UserWithContentAndUsersEntry
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * A recommended gripper card on the search home: the user's picture, name, category and grade
 * icon, a follow label while not followed, and up to three of the user's contents as players.
 */
class RecommendGripperItem(
    val entry: UserWithContentAndUsersEntry,
    private val gradeIcon: Drawable?,
    playWhenReady: LiveData<Boolean>,
    private val onProfileClick: () -> Unit,
    private val onFollowClick: () -> Unit,
    private val onContentClick: (ContentAndUserEntry) -> Unit,
) : ProductDetailState, BindingModelListAdapter.BindingModel<ProductDetailState> {

    /**
     * Built once at construction: contents past the third are dropped, and a content without a
     * video URL gets an empty URL list rather than a null.
     */
    private val players = entry.contents.take(3).map { item ->
        val content = item.content
        PlayerModel(
            LogAccumulators.LogTarget.ContentTarget(content.contentId),
            MutableLiveData(listOfNotNull(content.videoUrl)),
            playWhenReady,
            true,
            content.coverUrl,
            VideoPlayerView.ResizeMode.ZOOM,
            content.contentType.isLive(),
        )
    }

    override fun getModel(): ProductDetailState = this

    /**
     * The user key serves as the stable id, so entries for the same user count as the same card.
     */
    override val stableId: Any = entry.userEntry.userKey

    /**
     * Never null: with no grade icon the card gets a transparent drawable.
     */
    override fun getIcon(): Drawable = gradeIcon ?: ColorDrawable(Color.TRANSPARENT)

    override fun getName(): String = entry.userEntry.userName

    override fun isSelected(): Boolean = entry.userEntry.following

    override fun getLabel(): String? = entry.userEntry.categoryName

    override fun getProfileImageUrl(): String? = entry.userEntry.profileUrl

    /**
     * With fewer than three contents the missing slots are null; for example, two contents leave
     * getThirdVideo null.
     */
    override fun getFirstVideo(): PlayerModel? = players.getOrNull(0)

    override fun getSecondVideo(): PlayerModel? = players.getOrNull(1)

    override fun getThirdVideo(): PlayerModel? = players.getOrNull(2)

    override fun getOnProfileClick(): Any = onProfileClick

    override fun getOnTitleClick(): Any = onFollowClick

    override fun getOnFirstVideoClick(): Any = { entry.contents.getOrNull(0)?.let(onContentClick) }

    override fun getOnSecondVideoClick(): Any = { entry.contents.getOrNull(1)?.let(onContentClick) }

    override fun getOnThirdVideoClick(): Any = { entry.contents.getOrNull(2)?.let(onContentClick) }
}
