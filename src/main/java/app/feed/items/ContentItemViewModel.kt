package app.feed.items

import android.app.Application
import androidx.lifecycle.LiveData
import app.actions.UserClickConsumer
import app.clicks.ContentClickConsumer
import app.common2.DensityUtils
import app.common2.RxTextKt
import app.content.ContentIdClickAction
import app.lifecycle3.BannerClickListener
import app.main.navigation.NavigationHelper
import api.contentqna.MediaContent
import app.model7.ProductEntry
import app.routes.ContentIdHolder
import app.sources.FollowingSourceMapper
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.functions.Consumer
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType

class ContentItemViewModel(
    binding: ContentItemBinding,
    application: Application,
    onClick: BannerClickListener,
    onProductClick: BannerClickListener,
    onUserClick: Function1<Any, Unit>
) : MediaContent {

    val contentEntry: ContentEntry
    override val title: String
    override val coverUrl: String
    override val live: Boolean
    override val hasLabel: Boolean
    override val labelText: String?
    override val labelImage: String?
    override val viewCount: String
    override val profileUrl: String?
    override val userName: String?
    override val dateStr: String?
    override val hasDate: Boolean
    override val monthlySeller: Boolean
    override val hasEvent: Boolean
    override val eventBadgeRes: Int
    override val trackingId: String?
    override val contentIdHolder: ContentIdHolder
    override val tagNames: LiveData<List<String>>
    override val playWhenReady: LiveData<Boolean>
    override val scaleType: VideoPlayerView.PlayerState
    override val recorded: Boolean
    override val productId: String?
    val product: ProductEntry?
    override val productTitle: String?
    override val dealBadgeRes: Int?
    override val emptyText: String
    override val productPrice: String?
    override val labelRes: Int?
    override val contentClickAction: Consumer<Unit>
    override val clickActions: Consumer<Unit>
    override val onUserClick: Consumer<Unit>
    override val isPinned: Boolean
        get() = false

    init {
        val userAndContent = binding.contentAndUser
        contentEntry = userAndContent.content
        product = userAndContent.product
        // A null or empty source id counts as no source; hasDate below depends on it.
        val isSourceEmpty = binding.sourceId.isNullOrEmpty()
        title = contentEntry.title
        coverUrl = contentEntry.coverUrl
        live = contentEntry.contentType == ContentType.VIDEO_LIVE
        hasLabel = contentEntry.label != null
        labelText = contentEntry.label?.labelText
        labelImage = contentEntry.label?.labelImage
        viewCount = contentEntry.viewCount.toString()
        val userEntry = userAndContent.user
        profileUrl = userEntry.profileUrl
        userName = userEntry.userName
        // Highlight content uses its highlight length rather than the full duration; a zero or
        // negative length skips formatting.
        val durationSec = if (contentEntry.highlight) contentEntry.highlightDuration else contentEntry.duration
        if (durationSec > 0) {
            // The formatted result is not stored in any field.
            NavigationHelper.formatDuration(durationSec, true)
        }
        dateStr = contentEntry.dateStr
        // The date shows only when it is non-empty and there is no source id.
        hasDate = !contentEntry.dateStr.isNullOrEmpty() && isSourceEmpty
        monthlySeller = userEntry.monthlySeller
        hasEvent = contentEntry.eventType != EventType.INVALID
        val eventType = contentEntry.eventType
        // The when is exhaustive over EventType, so adding an enum value stops this from compiling
        // until a badge is chosen.
        eventBadgeRes = when (eventType) {
            EventType.INVALID -> 0
            EventType.LIMITED_SALE -> 2131231969
            EventType.TIME_DEAL -> 2131231970
            EventType.GROUP_PURCHASE -> 2131231968
        }
        trackingId = binding.sourceId
        contentIdHolder = ContentIdHolder(contentEntry.contentId)
        // Both LiveData fields come from the same playWhenReady stream, so they update together.
        tagNames = RxTextKt.toLiveData(binding.playWhenReady
            .map(FollowingSourceMapper(15, ContentIdClickAction(this, 26))))
        playWhenReady = RxTextKt.toLiveData(binding.playWhenReady)
        val videoPlayerState = contentEntry.contentType
        scaleType = when (videoPlayerState) {
            // Only clips use AUTO; live and every other type use ZOOM.
            ContentType.VIDEO_CLIP -> VideoPlayerView.PlayerState.AUTO
            else -> VideoPlayerView.PlayerState.ZOOM
        }
        // Anything not live counts as recorded, including clips.
        recorded = contentEntry.contentType != ContentType.VIDEO_LIVE
        productId = product?.productId
        // A null product or a blank name falls back to a string resource.
        productTitle = if (!product?.name.isNullOrEmpty()) product?.name else application.getString(2132019796)
        // Both dimensions depend on whether a price is present: with a price they are 11 and 13
        // dp, without one 12 and 11 dp.
        dealBadgeRes = if (!product?.price.isNullOrEmpty()) {
            DensityUtils.dpToPx(11)
        } else {
            DensityUtils.dpToPx(12)
        }
        productPrice = if (!product?.price.isNullOrEmpty()) product?.price else application.getString(2132019795)
        labelRes = if (!product?.price.isNullOrEmpty()) {
            DensityUtils.dpToPx(13)
        } else {
            DensityUtils.dpToPx(11)
        }
        emptyText = ""
        contentClickAction = ContentClickConsumer(2, binding, onClick)
        // Product clicks are the primary handler and content clicks the secondary one, the reverse
        // of the constructor's parameter order.
        clickActions = ActionConsumer(binding, this, onProductClick, onClick)
        this.onUserClick = UserClickConsumer(2, onUserClick, binding)
    }
}
