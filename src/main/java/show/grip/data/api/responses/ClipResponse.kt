/*
 * Holds one clip as Gson decodes it from a JSON response: media URLs, owner, counters, status
 * flags, size, highlights, tags, categories and product links, as plain values with no logic of
 * their own.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import com.google.gson.annotations.SerializedName as JsonKey
import show.grip.domain.model.NoticeInformation

@Keep
data class ClipResponse(
    val clipId: String = "",
    val playbackUrl: String? = null,
    val title: String = "",
    val coverUrl: String = "",
    @JsonKey("description")
    val notice: String? = null,
    @JsonKey("noticeList")
    val noticeInformationList: List<NoticeInformation>? = null,
    val owner: UserResponse = UserResponse(),
    val userType: UserType = UserType.GUEST,
    val likeCount: Long = 0L,
    val duration: Long = 0L,
    val createdAt: Long = 0L,
    val modifiedAt: Long = 0L,
    val viewCount: Long = 0L,
    val commentCount: Long = 0L,
    val followCoupon: Boolean = false,
    val published: Boolean = false,
    val punished: Boolean = false,
    val deleted: Boolean = false,
    val productCount: Long = 0L,
    val punishedReason: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val highlightPlaybackUrls: List<String> = emptyList(),
    val activatedProduct: ActivatedProductResponse? = null,
    val tagList: List<String> = emptyList(),
    val categorySeqList: List<Long> = emptyList(),
    val highlights: List<HighlightTimeRangeResponse> = emptyList(),
    val categoryNameList: List<String> = emptyList(),
    val preview: SellerPreviewResponse? = null,
    val saleableProductIds: List<String> = emptyList()
)
