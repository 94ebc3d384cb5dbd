/*
 * As a data class, its equals, hashCode and copy cover all three properties.
 */
package recommended.content

data class RecommendedContentMoreButtonInfoData(
    val title: String,
    val bgColor: String,
    val tabSeq: Long,
)
