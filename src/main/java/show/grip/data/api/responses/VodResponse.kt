/*
 * Holds one VOD record parsed from JSON with Gson. The description and noticeList keys are mapped
 * to notice and noticeInformationList, and every other key matches its property name. Nested data
 * such as the owner, the active product, highlights, tips and Q&A lives in separate response
 * types.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import com.google.gson.annotations.SerializedName
import show.grip.domain.model.NoticeInformation

@Keep
data class VodResponse(
    val vodId: String = "",
    val playbackUrl: String? = null,
    val title: String = "",
    val coverUrl: String = "",
    @SerializedName("description")
    val notice: String? = null,
    @SerializedName("noticeList")
    val noticeInformationList: List<NoticeInformation>? = null,
    val owner: UserResponse = UserResponse(),
    val userType: UserType = UserType.GUEST,
    val likeCount: Long = 0,
    val duration: Long = 0,
    val createdAt: Long = 0,
    val modifiedAt: Long = 0,
    val viewCount: Long = 0,
    val commentCount: Long = 0,
    val followCoupon: Boolean = false,
    val published: Boolean = false,
    val punished: Boolean = false,
    val deleted: Boolean = false,
    val productCount: Long = 0,
    val punishedReason: String? = null,
    val highlightPlaybackUrls: List<String> = emptyList(),
    val activatedProduct: ActivatedProductResponse? = null,
    val tagList: List<String> = emptyList(),
    val categorySeqList: List<Long> = emptyList(),
    val tipIconUrlList: List<String> = emptyList(),
    val tipIconList: List<TipIconResponse> = emptyList(),
    val sellerTipIconUrlList: List<String> = emptyList(),
    val highlights: List<HighlightTimeRangeResponse> = emptyList(),
    val managerList: List<String> = emptyList(),
    val qnaList: List<ContentRollingQnAResponse> = emptyList(),
    val categoryNameList: List<String> = emptyList(),
    val geolocationInfo: LocationResponse? = null,
    val hasTimeLineInfo: Boolean = false,
    val highlightViewSpotIsVisible: Boolean = false,
    val preview: SellerPreviewResponse? = null,
    val saleableProductIds: List<String> = emptyList()
)
