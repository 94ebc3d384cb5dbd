/*
 * Turns a binding's content, user and product entry into the fields a video player card reads, all
 * computed once in the constructor. Only the two LiveData fields change afterwards, both derived
 * from the binding's playWhenReady flow, and the click lambdas read the current playing value each
 * time they run. The VideoPlayerModel getters return these precomputed fields, several under other
 * slot names, such as the product title as the title and the content title as the author.
 */
package app.feed.items

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import app.common2.DensityUtils
import app.lifecycle3.BannerClickListener
import app.main.navigation.formatDuration
import app.math.LogAccumulators
import app.model4.VideoPlayerModel
import app.model7.ProductEntry
import co.dalleno.common.ui.widget.player.VideoPlayerView
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType

/**
 * The content grid card's cell (the card list registers VideoPlayerModel for it): the seller in the
 * header, the content's cover, label, view count and date, its product strip below.
 */
class ContentItemViewModel(
    binding: ContentItemBinding,
    application: Application,
    onClick: BannerClickListener,
    onProductClick: BannerClickListener,
    onUserClick: Function1<Any, Unit>
) : VideoPlayerModel {

    val contentEntry: ContentEntry
    val contentTitle: String
    val live: Boolean
    val hasLabel: Boolean
    val labelText: String?
    val labelImage: String?
    val viewCount: String
    val profileUrl: String?
    val userName: String?
    val dateStr: String?
    val hasDate: Boolean
    val monthlySeller: Boolean
    val hasEvent: Boolean
    val eventBadgeRes: Int
    val trackingId: String?
    val contentIdHolder: LogAccumulators.LogTarget.ContentTarget
    val tagNames: LiveData<List<String>>
    private val playing: LiveData<Boolean>
    val scaleType: VideoPlayerView.ResizeMode
    val recorded: Boolean
    val productId: String?
    val product: ProductEntry?
    val productTitle: String?
    val dealBadgeRes: Int?
    val emptyText: String
    val productPrice: String?
    val labelRes: Int?
    val contentClickAction: () -> Unit
    val clickActions: () -> Unit
    val onUserClick: () -> Unit
    val isPinned: Boolean
        get() = false

    init {
        val userAndContent = binding.contentAndUser
        contentEntry = userAndContent.content
        product = userAndContent.product
        // An empty or null source id is what lets the date show; see hasDate.
        val isSourceEmpty = binding.sourceId.isNullOrEmpty()
        contentTitle = contentEntry.title
        live = contentEntry.contentType == ContentType.VIDEO_LIVE
        hasLabel = contentEntry.label != null
        labelText = contentEntry.label?.labelText
        labelImage = contentEntry.label?.labelImage
        viewCount = contentEntry.viewCount.toString()
        val userEntry = userAndContent.user
        profileUrl = userEntry.profileUrl
        userName = userEntry.userName
        // Highlight items use their highlight length instead of the full duration.
        val durationSec = if (contentEntry.highlight) contentEntry.highlightDuration else contentEntry.duration
        if (durationSec > 0) {
            formatDuration(durationSec, true)
        }
        dateStr = contentEntry.dateStr
        // A non-empty date with a null sourceId gives true; the same date with any non-empty
        // sourceId gives false.
        hasDate = !contentEntry.dateStr.isNullOrEmpty() && isSourceEmpty
        monthlySeller = userEntry.monthlySeller
        hasEvent = contentEntry.eventType != EventType.INVALID
        val eventType = contentEntry.eventType
        // The when covers every EventType with no else branch, so a new enum value will not
        // compile until it gets a branch here.
        eventBadgeRes = when (eventType) {
            EventType.INVALID -> 0
            EventType.LIMITED_SALE -> 2131231969
            EventType.TIME_DEAL -> 2131231970
            EventType.GROUP_PURCHASE -> 2131231968
        }
        trackingId = binding.sourceId
        contentIdHolder = LogAccumulators.LogTarget.ContentTarget(contentEntry.contentId)
        // Both LiveData fields come from the same playWhenReady stream, so they update together:
        // the play URL while the cell plays, none otherwise.
        playing = binding.playWhenReady.toLiveData()
        // listOfNotNull drops a null videoUrl, so a playing cell without a URL still gets an empty
        // list; the playing LiveData subscribes only while observed and stays null until the first
        // value, which the clicks treat as not playing.
        tagNames = playing.map { play -> if (play) listOfNotNull(contentEntry.videoUrl) else emptyList() }
        val videoPlayerState = contentEntry.contentType
        // Only clips use AUTO resizing; live and every other content type are zoomed.
        scaleType = when (videoPlayerState) {
            ContentType.VIDEO_CLIP -> VideoPlayerView.ResizeMode.AUTO
            else -> VideoPlayerView.ResizeMode.ZOOM
        }
        recorded = contentEntry.contentType != ContentType.VIDEO_LIVE
        productId = product?.productId
        // A missing or empty name, including no product at all, falls back to a string resource.
        productTitle = if (!product?.name.isNullOrEmpty()) product?.name else application.getString(2132019796)
        // These are pixel sizes from dpToPx: with a price the title is 11 dp and the subtitle 13
        // dp, without one 12 dp and 11 dp.
        dealBadgeRes = if (!product?.price.isNullOrEmpty()) {
            DensityUtils.dpToPx(11)
        } else {
            DensityUtils.dpToPx(12)
        }
        // The price uses the same fallback and also chooses the two sizes.
        productPrice = if (!product?.price.isNullOrEmpty()) product?.price else application.getString(2132019795)
        labelRes = if (!product?.price.isNullOrEmpty()) {
            DensityUtils.dpToPx(13)
        } else {
            DensityUtils.dpToPx(11)
        }
        emptyText = ""
        // Each click reports the entry and whether the cell is playing.
        contentClickAction = { onClick(userAndContent, playing.value == true) }
        // The product strip opens the product when the content has one, else the content.
        clickActions = {
            if (product != null) onProductClick(userAndContent, playing.value == true)
            else onClick(userAndContent, playing.value == true)
        }
        // The user click passes only the entry, without the playing state.
        this.onUserClick = { onUserClick(userAndContent) }
    }

    override fun getHeaderText(): String? = userName
    override fun getHeaderUrl(): String? = profileUrl
    override fun getTitle(): String? = productTitle
    override fun getTitleTextSize(): Int? = dealBadgeRes
    override fun getSubtitle(): String? = productPrice
    override fun getSubtitleTextSize(): Int? = labelRes
    override fun getAuthor(): String = contentTitle
    override fun getLabel(): String? = labelText
    override fun getNumber(): String? = null
    override fun getCount(): String = viewCount
    /**
     * The duration slot shows the date string, and its visibility follows hasDate.
     */
    override fun getDuration(): String? = dateStr
    override fun getCoverUrl(): String = contentEntry.coverUrl
    override fun getThumbnailUrl(): String? = labelImage
    override fun getOverlayUrl(): String? = contentEntry.overlayUrl
    override fun getImageUrl(): String? = product?.imageUrl
    override fun getBadgeResId(): Int = eventBadgeRes
    override fun isRootVisible(): Boolean = true
    override fun isAuthorVisible(): Boolean = true
    override fun isDurationVisible(): Boolean = hasDate
    override fun isVideoVisible(): Boolean = true
    override fun isThumbnailVisible(): Boolean = hasLabel
    override fun isIconEnabled(): Boolean = monthlySeller
    override fun isBadgeEnabled(): Boolean = hasEvent
    override fun getPlayerState(): VideoPlayerView.PlayerState = VideoPlayerView.PlayerState.IDLE
    override fun getTagsLiveData(): LiveData<List<String>> = tagNames
    override fun getPlayWhenReady(): LiveData<Boolean> = playing
    override fun getActionTarget(): LogAccumulators.LogTarget.ContentTarget = contentIdHolder
    /**
     * These targets return the click lambdas as Any: the header opens the user, play runs the
     * content click, content runs the product-or-content click.
     */
    override fun getHeaderTarget(): Any = onUserClick
    override fun getPlayTarget(): Any = contentClickAction
    override fun getContentTarget(): Any = clickActions
}
