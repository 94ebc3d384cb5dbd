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
    /** True when none of the four fields has text. */
    fun isContentEmpty(): Boolean =
        liveIntroduction.isEmpty() && benefit.isEmpty() && delivery.isEmpty() && size.isEmpty()

    companion object {
        @JvmField
        val EMPTY = NoticeForm("", "", "", "")
    }
}
