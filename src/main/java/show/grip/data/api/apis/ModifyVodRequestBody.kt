/*
 * Holds the request body for modifying a Vod. Gson writes noticeInformationList under the JSON key
 * noticeList.
 */
package show.grip.data.api.apis

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import show.grip.domain.model.NoticeInformation

@Keep
data class ModifyVodRequestBody(
    val title: String?,
    @SerializedName("noticeList") val noticeInformationList: List<NoticeInformation>?,
    val coverPath: String?,
    val published: Boolean?,
    val tagList: List<String>?,
    val categorySeqList: List<Long>?,
    val modifyProductList: Boolean,
    val saleableProductIds: List<String>,
)
