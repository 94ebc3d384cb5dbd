package app.util.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.math.LogAccumulators
import app.model4.ContentDetailModel
import show.grip.domain.model.ContentEntry

/** A media carousel's content card as its item states it (DiscoverEntryMediaItem). */
interface MediaContentModel {
    val isSelectable: Boolean
    val playerState: LogAccumulators.LogTarget
    val isNotLive: Boolean
    val coverUrl: String?
    val playWhenReady: LiveData<Boolean>
    val hashtags: LiveData<List<String>>
    val isRankingVisible: Boolean
    val subInfoText: String
    val isLive: Boolean
    val hasDate: Boolean
    val dateText: String
    val mediaSubInfo: String?
    val hasMediaSubInfo: Boolean
    val title: String?
    val hasUserInfo: Boolean
    val profileUrl: String?
    val userName: String?
    val avatarUrl: String?
    val bannerUrl: String?
    val badgeUrl: String?
    fun onProductClicked()
    fun onContentClicked()
}

/**
 * A content card on the media item view (VideoCardBinding4): title, rank, writer, date, the content's
 * cover and video; the product block (name, price) shows when a product is attached.
 */
class MediaContentCard(private val item: MediaContentModel) : ContentDetailModel {
    override fun getTitle() = item.title
    override fun getSubtitle() = item.subInfoText
    override fun getSecondaryTitle() = item.bannerUrl
    override fun getSecondarySubtitle() = item.badgeUrl
    override fun getName() = item.userName
    override fun getDate() = item.dateText
    override fun getDuration() = item.mediaSubInfo
    override fun getCoverUrl() = item.coverUrl
    override fun getThumbnailUrl() = item.coverUrl
    override fun getAvatarUrl() = item.profileUrl
    override fun isRootVisible() = item.hasUserInfo
    override fun isTitleVisible() = !item.title.isNullOrEmpty()
    override fun isSubtitleVisible() = item.isRankingVisible
    override fun isNameVisible() = !item.userName.isNullOrEmpty()
    override fun isFirstImageVisible() = item.isLive
    override fun isSecondImageVisible() = item.isNotLive
    override fun isPlayerEnabled() = item.isSelectable
    override fun getMediaUrls() = item.hashtags
    override fun getPlayWhenReady() = item.playWhenReady
    override fun getLogTarget() = item.playerState
    override fun onRootClicked() = item.onProductClicked()
    override fun onCardClicked() = item.onContentClicked()
}

/** A media carousel's shorts card as its item states it (MediaShortsItemViewModel). */
interface MediaShortsModel {
    val target: LogAccumulators.LogTarget
    val isLive: Boolean
    val coverUrl: String
    val playWhenReady: LiveData<Boolean>
    fun isMuted(): Boolean
    fun positionLabels(): LiveData<List<String>>
    fun isPlayable(): Boolean
    fun indexShown(): Boolean
    fun indexText(): String
    fun title(): String?
    fun hasSubInfo(): Boolean
    fun subInfo(): String?
    fun onShortsClick()
    fun hasProduct(): Boolean
    fun profileUrl(): String?
    fun userName(): String?
    fun productImage(): String?
    fun onProductClick()
    fun productName(): String?
    fun productPrice(): String?
    fun isRankingVisible(): Boolean
    fun emptyText(): String
}

/** A shorts card on the media item view (VideoCardBinding4), laid out as a content card; it plays no video. */
class MediaShortsCard(private val item: MediaShortsModel) : ContentDetailModel {
    private val noUrls = MutableLiveData<List<String>>(emptyList())
    override fun getTitle() = item.title()
    override fun getSubtitle() = item.indexText()
    override fun getSecondaryTitle() = item.productName()
    override fun getSecondarySubtitle() = item.productPrice()
    override fun getName() = item.userName()
    override fun getDate() = item.emptyText()
    override fun getDuration() = item.subInfo()
    override fun getCoverUrl() = item.coverUrl
    override fun getThumbnailUrl() = item.coverUrl
    override fun getAvatarUrl() = item.profileUrl()
    override fun isRootVisible() = item.hasProduct()
    override fun isTitleVisible() = !item.title().isNullOrEmpty()
    override fun isSubtitleVisible() = item.indexShown() && item.isRankingVisible()
    override fun isNameVisible() = !item.userName().isNullOrEmpty()
    override fun isFirstImageVisible() = item.isLive
    override fun isSecondImageVisible() = !item.isLive
    override fun isPlayerEnabled() = item.isPlayable()
    override fun getMediaUrls(): LiveData<List<String>> = noUrls
    override fun getPlayWhenReady() = item.playWhenReady
    override fun getLogTarget() = item.target
    override fun onRootClicked() = item.onProductClick()
    override fun onCardClicked() = item.onShortsClick()
}

/** The video a content card plays: the content's video while playing is allowed, else none. */
fun getGlobalHashtags(content: ContentEntry, play: Boolean): List<String> =
    if (play && content.videoUrl != null) listOf(content.videoUrl) else emptyList()

/** What a runner calls when it runs (CallbackRunner): the holder's callback. */
abstract class ActionHolder(@JvmField val callback: () -> Unit)
