/*
 * Holds a live's editable fields for Gson serialization; the list of notices goes out under the
 * JSON key noticeList, and the two flags and product id list are required.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation

@Keep
data class ModifyLiveRequestBody(
    val title: String?,
    @SerializedName("noticeList")
    val noticeInformationList: List<NoticeInformation>?,
    val coverPath: String?,
    val tagList: List<String>?,
    val categorySeqList: List<Long>?,
    val liveGeolocationParam: Location?,
    val liveGeolocationDeleted: Boolean,
    val modifyProductList: Boolean,
    val saleableProductIds: List<String>,
)
