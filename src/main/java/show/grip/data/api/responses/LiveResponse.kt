/*
 * Holds the JSON body for one live broadcast, which Gson fills by reflection from the field names.
 * Three JSON keys are renamed through SerializedName: description becomes notice, noticeList
 * becomes noticeInformationList, and firstLiveView becomes isLiveFirstWatch. Every parameter has a
 * default, so Kotlin also emits a no-argument constructor, and any field missing from the JSON
 * keeps its default. likePrize, timeDeal, groupBuying and limitQuantity are typed Any?, so they
 * stay untyped.
 */
package show.grip.data.api.responses

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.NoticeInformation

/**
 * Keep stops code shrinking from removing or renaming these properties. Gson matches JSON keys to
 * field names at runtime, so a renamed field would never be filled and would stay at its default.
 */
@Keep
data class LiveResponse(
    val liveId: String = "",
    val playbackUrl: String? = "",
    val title: String = "",
    val coverUrl: String = "",
    val productCount: Long = 0,
    val publishedAt: Long = 0,
    val sponsorship: Boolean = false,
    @SerializedName("description")
    val notice: String? = null,
    @SerializedName("noticeList")
    val noticeInformationList: List<NoticeInformation>? = null,
    val published: Boolean = false,
    val punished: Boolean = false,
    val deleted: Boolean = false,
    val likeCount: Long = 0,
    val accUserCount: Long = 0,
    val followCoupon: Boolean = false,
    val coupons: List<CouponResponse> = emptyList(),
    val owner: UserResponse = UserResponse(),
    val userType: UserType = UserType.GUEST,
    val punishedReason: String? = null,
    val viewCount: Long = 0,
    val categorySeqList: List<Long> = emptyList(),
    val tipIconUrlList: List<String> = emptyList(),
    val tipIconList: List<TipIconResponse> = emptyList(),
    val sellerTipIconUrlList: List<String> = emptyList(),
    val liveClick: ClickEventResponse? = null,
    val likePrize: Any? = null,
    val timeDeal: Any? = null,
    val groupBuying: Any? = null,
    val limitQuantity: Any? = null,
    val managerList: List<String> = emptyList(),
    val region: String? = null,
    val tagList: List<String> = emptyList(),
    val categoryNameList: List<String> = emptyList(),
    val geolocationInfo: LocationResponse? = null,
    val luckyRoulette: RouletteResponse? = null,
    val canCreateBelteFen: Boolean = false,
    val activatedProduct: ActivatedProductResponse? = null,
    val dvrEnabled: Boolean = false,
    val dvrPlaybackUrl: String? = null,
    val preview: SellerPreviewResponse? = null,
    @SerializedName("firstLiveView")
    val isLiveFirstWatch: Boolean = false,
    val firstLiveViewThresholdMillis: Long = 0,
)
