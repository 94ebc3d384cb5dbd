package show.grip.domain.model

import android.graphics.Bitmap

/**
 * What the share sheet shares. [ShareType] names the kind of thing a shared link points at; deep link
 * destinations carry it so that share statistics can be sent for the link that was opened.
 */
sealed class ShareData {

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
    data class Content(
        val title: String,
        val description: String?,
        val imageUrl: String?,
    ) {
        constructor(description: String?, imageUrl: String?) : this("", description, imageUrl)
    }

    /** The profile line under the card: Kakao's item content reads [desc] as text, [imageUrl] as image. */
    data class ItemContent(
        val imageUrl: String?,
        val desc: String,
    )

    data class Commerce(
        val costPrice: Int,
        val sellingPrice: Int?,
        val discountRate: Int?,
        val productName: String?,
    )

    data class ContentsShareData(
        val url: String,
        val referrer: Referrer,
        val content: Content,
        val itemContent: ItemContent,
        val viewType: String?,
    ) : ShareData()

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

    data class ShortsShareData(
        val url: String,
        val referrer: Referrer,
        val shortsContent: Content,
        val itemContent: ItemContent?,
        val marketingLog: MarketingLog? = null,
        val viewCount: Long? = null,
    ) : ShareData()

    data class UserShareData(
        val redirectUrl: String,
        val referrer: Referrer,
        val content: Content,
        val followCount: Long?,
        val itemContent: ItemContent,
    ) : ShareData()

    data class WebShareData(
        val redirectUrl: String,
        val referrer: Referrer,
    ) : ShareData()

    data class WebEventShareData(
        val redirectUrl: String,
        val referrer: Referrer,
        val content: Content,
    ) : ShareData()

    data class ProductShareData(
        val redirectUrl: String,
        val referrer: Referrer,
        val content: Content,
        val commerce: Commerce,
    ) : ShareData()

    data class WebLiveReservationShareData(
        val redirectUrl: String,
        val referrer: Referrer,
        val content: Content,
        val itemContent: ItemContent,
    ) : ShareData()

    /**
     * The device a share statistic is created for (`app.data.ShareApi.createShare`). Nothing in the
     * code builds one or reads a member, so it names none.
     */
    interface Device
}
