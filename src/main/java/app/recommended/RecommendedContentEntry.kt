package app.recommended

import adapter.BindingModelListAdapter
import android.app.Application
import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.math.LogAccumulators
import app.model4.VideoPlayerModel
import co.dalleno.common.ui.widget.player.VideoPlayerView
import java.text.NumberFormat
import recommend.domain.RecommendedContentDomain

/**
 * One content cell of the more-contents list (BriviZoViewModel): the content's cover, overlay,
 * label and view count, its seller in the header and its product, if any, below. A tap on the
 * cover plays the content ([functions]), a tap on the product strip opens the content at its
 * product ([contentsActionStateHolder]), a tap on the header
 * selects the seller ([recommendedFormatter]); each gets the entry and its [position].
 */
class RecommendedContentEntry(
    application: Application,
    val position: Int,
    private val isRankingEnabled: Boolean,
    entry: RecommendedContentDomain,
    private val functions: (RecommendedContentDomain, Int) -> Unit,
    private val contentsActionStateHolder: (RecommendedContentDomain, Int) -> Unit,
    private val recommendedFormatter: (RecommendedContentDomain, Int) -> Unit,
) : BindingModelListAdapter.BindingModel<VideoPlayerModel>, VideoPlayerModel {

    val recommendedContent: RecommendedContentDomain = entry

    private val metrics = application.resources.displayMetrics

    override val stableId: Any = entry.content.contentId

    override fun getModel(): VideoPlayerModel = this

    fun onContentClicked(content: RecommendedContentDomain, position: Int) {
        functions(content, position)
    }

    override fun getHeaderText(): String = recommendedContent.user.userName

    override fun getHeaderUrl(): String? = recommendedContent.user.profileUrl

    override fun getTitle(): String? = recommendedContent.product?.name

    override fun getTitleTextSize(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics).toInt()

    override fun getSubtitle(): String? = recommendedContent.product?.price

    override fun getSubtitleTextSize(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, metrics).toInt()

    override fun getAuthor(): String = recommendedContent.content.title

    override fun getLabel(): String? = recommendedContent.content.label?.text

    /** The rank (position + 1) when the list is a ranking. */
    override fun getNumber(): String? = if (isRankingEnabled) (position + 1).toString() else null

    override fun getCount(): String = NumberFormat.getInstance().format(recommendedContent.content.viewCount)

    override fun getDuration(): String? = recommendedContent.content.dateString

    override fun getCoverUrl(): String = recommendedContent.content.coverUrl

    override fun getThumbnailUrl(): String? = recommendedContent.content.label?.imageUrl

    override fun getOverlayUrl(): String? = recommendedContent.content.overlayUrl

    override fun getImageUrl(): String? = recommendedContent.product?.imageUrl

    override fun getBadgeResId(): Int = 0

    override fun isRootVisible(): Boolean = true

    override fun isAuthorVisible(): Boolean = true

    override fun isDurationVisible(): Boolean = recommendedContent.content.dateString != null

    override fun isVideoVisible(): Boolean = true

    override fun isThumbnailVisible(): Boolean = recommendedContent.content.label != null

    /** The seller chip shows for monthly sellers. */
    override fun isIconEnabled(): Boolean = recommendedContent.user.isMonthlySeller

    override fun isBadgeEnabled(): Boolean = false

    override fun getPlayerState(): VideoPlayerView.PlayerState = VideoPlayerView.PlayerState.IDLE

    /** The list plays nothing in place: no URLs, so the cell shows its cover. */
    override fun getTagsLiveData(): LiveData<List<String>> = MutableLiveData(emptyList())

    override fun getPlayWhenReady(): LiveData<Boolean> = MutableLiveData(false)

    override fun getActionTarget(): LogAccumulators.LogTarget.ContentTarget =
        LogAccumulators.LogTarget.ContentTarget(recommendedContent.content.contentId)

    override fun getHeaderTarget(): Any = { recommendedFormatter(recommendedContent, position) }

    override fun getPlayTarget(): Any = { onContentClicked(recommendedContent, position) }

    override fun getContentTarget(): Any = { contentsActionStateHolder(recommendedContent, position) }
}
