package notice

/**
 * The four notice fields of a content being edited, as typed; a blank field means no notice of
 * that type.
 */
data class NoticeForm(
    val liveIntroduction: String,
    val benefit: String,
    val delivery: String,
    val size: String,
) {
    companion object {
        @JvmField
        val EMPTY = NoticeForm("", "", "", "")
    }
}
