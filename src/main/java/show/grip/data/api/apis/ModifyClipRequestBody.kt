/*
 * Update payload for a clip whose descriptive fields may be null, while modifyProductList and
 * saleableProductIds must always be given.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep
import show.grip.domain.model.NoticeInformation

@Keep
data class ModifyClipRequestBody(
        val title: String?,
        val noticeInformationList: List<NoticeInformation>?,
        val coverPath: String?,
        val published: Boolean?,
        val tagList: List<String>?,
        val categorySeqList: List<Long>?,
        val modifyProductList: Boolean,
        val saleableProductIds: List<String>
)
