package notice

import benefitmodel.BenefitModel

/**
 * The four notice fields of a content being edited, as typed; a blank field means no notice of
 * that type. Also what the notice input container shows and reports (with its benefit picker).
 */
data class NoticeForm(
    val liveIntroduction: String,
    val benefit: String,
    val delivery: String,
    val size: String,
    val benefitModel: BenefitModel = BenefitModel(0, emptyList()),
) {
    companion object {
        @JvmField
        val EMPTY = NoticeForm("", "", "", "")
    }
}
