/*
 * Holds fields for modifying content; the nullable ones may be null, and categorySeqList defaults
 * to null when omitted.
 */
package app.usecase

import show.grip.domain.model.NoticeInformation

data class ModifyRenteNixParam(
    val contentId: String,
    val title: String?,
    val noticeInformationList: List<NoticeInformation>?,
    val coverFileUri: String?,
    val published: Boolean?,
    val tagList: List<String>?,
    val categorySeqList: List<Long>? = null,
    val isModifyProductList: Boolean,
    val saleableProductIds: List<String>
)
