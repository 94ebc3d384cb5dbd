/*
 * Holds one broadcast's setup as read from a JSON response, including stream address and name,
 * owner, notices, counters, tags, per-network bitrates and ping probe settings. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor, and Gson can leave any
 * key missing from the JSON at that default.
 */
package show.grip.data.api.responses

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import show.grip.domain.model.LiveType
import show.grip.domain.model.NoticeInformation

@Keep
data class GalnoToResponse(
    val liveId: String = "",

    val liveType: LiveType = LiveType.LIVE,

    val security: String = "",

    val streamUrl: String = "",

    val streamName: String = "",

    val title: String = "",

    val owner: UserResponse = UserResponse(),

    val coverUrl: String = "",

    @SerializedName("description")
    val notice: String? = null,

    @SerializedName("noticeList")
    val noticeInformationList: List<NoticeInformation>? = null,

    val deviceId: String = "",

    val wifiBitrate: Int = 2750 * 1000,

    val cellularBitrate: Int = 2000 * 1000,

    val likeCount: Long = 0,

    val accUserCount: Long = 0,

    val viewCount: Long = 0,

    val tagList: List<String> = emptyList(),

    val categorySeqList: List<Long> = emptyList(),

    val tipIconUrlList: List<String> = emptyList(),

    val tipIconList: List<TipIconResponse> = emptyList(),

    val sellerTipIconUrlList: List<String> = emptyList(),

    val timeDeal: Any? = null,

    val groupBuying: Any? = null,

    val limitQuantity: Any? = null,

    val region: String? = null,

    val geolocationInfo: LocationResponse? = null,

    val pingHost: String = "",

    val pingCount: Int = 5,

    val pingLatencyLimitMs: Long = 150L,

    val testRtmpUrl: String = "",

    val canCreateBelteFen: Boolean = false,

    val cheerupImageUrl: String = "",

    val saleableProductIds: List<String> = emptyList(),
)
