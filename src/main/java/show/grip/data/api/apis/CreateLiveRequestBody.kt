/*
 * Holds the inputs for creating a live entry: type, optional title, notices, seller tips, cover,
 * tags, product ids and location.
 */
package show.grip.data.api.apis

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.SellerTip

/**
 * Gson reads and writes noticeInformationList under the JSON key noticeList.
 */
@Keep
data class CreateLiveRequestBody(
    val liveType: Int,
    val title: String?,
    @field:SerializedName("noticeList")
    val noticeInformationList: List<NoticeInformation>?,
    val sellerTipList: List<SellerTip>?,
    val coverPath: String?,
    val tagList: List<String>?,
    val saleableProductIds: List<String>?,
    val liveGeolocationParam: LocationRequestBody?
)
