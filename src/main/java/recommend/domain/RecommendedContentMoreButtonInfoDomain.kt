/*
 * Title, background colour and tab sequence for a "more" button.
 */
package recommend.domain

data class RecommendedContentMoreButtonInfoDomain(
    val title: String,
    val bgColor: String,
    val tabSeq: Long
)
