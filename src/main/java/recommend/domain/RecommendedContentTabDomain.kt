/*
 * One recommended content tab, with its id, sequence and name.
 */
package recommend.domain

data class RecommendedContentTabDomain(
    val id: Long,
    val tabSeq: Long,
    val tabName: String
)
