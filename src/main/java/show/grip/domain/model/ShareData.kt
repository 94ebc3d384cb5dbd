package show.grip.domain.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the share sheet shares. [ShareType] names the kind of thing a shared link points at; deep link
 * destinations carry it so that share statistics can be sent for the link that was opened. Parcelable: the share
 * sheet's arguments carry it.
 */
sealed class ShareData : Parcelable {

    enum class ShareType {
        CONTENT,
        USER,
        PRODUCT,
        STORY,
        SHORT,
        LIVE_RESERVATION,
        GRIP_FARM,
        INVALID,
    }

    /** Title, text and image of the share card. Shorts cards carry no title. */
    @Parcelize
    data class Content(
        val title: String,
        val description: String?,
        val imageUrl: String?,
    ) : Parcelable {
        constructor(description: String?, imageUrl: String?) : this("", description, imageUrl)
    }

    /** The profile line under the card: Kakao's item content reads [desc] as text, [imageUrl] as image. */
    @Parcelize
    data class ItemContent(
        val imageUrl: String?,
        val desc: String,
    ) : Parcelable

    @Parcelize
    data class Commerce(
        val costPrice: Int,
        val sellingPrice: Int?,
        val discountRate: Int?,
        val productName: String?,
    ) : Parcelable

    @Parcelize
    data class ContentsShareData(
        val url: String,
        val referrer: Referrer,
        val content: Content,
        val itemContent: ItemContent,
        val viewType: String?,
    ) : ShareData()

    @Parcelize
    data class StoryShareData(
        val url: String,
        val referrer: Referrer,
        val content: Content,
        val itemContent: ItemContent,
        val viewBitmap: Bitmap?,
        val backgroundBitmap: Bitmap?,
        val kakaoTemplateType: String,
        val storyUserId: String,
        val storyId: String,
        val filter: String? = null,
        val likeCount: Long = 0L,
        val commentCount: Long = 0L,
    ) : ShareData()

    @Parcelize
    data class ShortsShareData(
        val url: String,
        val referrer: Referrer,
        val shortsContent: Content,
        val itemContent: ItemContent?,
        val marketingLog: MarketingLog? = null,
        val viewCount: Long? = null,
    ) : ShareData()

    @Parcelize
    data class UserShareData(
        val redirectUrl: String,
        val referrer: Referrer,
        val content: Content,
        val followCount: Long?,
        val itemContent: ItemContent,
    ) : ShareData()

    @Parcelize
    data class WebShareData(
        val redirectUrl: String,
        val referrer: Referrer,
    ) : ShareData()

    @Parcelize
    data class WebEventShareData(
        val redirectUrl: String,
        val referrer: Referrer,
        val content: Content,
    ) : ShareData()

    @Parcelize
    data class ProductShareData(
        val redirectUrl: String,
        val referrer: Referrer,
        val content: Content,
        val commerce: Commerce,
    ) : ShareData()

    @Parcelize
    data class WebLiveReservationShareData(
        val redirectUrl: String,
        val referrer: Referrer,
        val content: Content,
        val itemContent: ItemContent,
    ) : ShareData()
}
