/*
 * Holds a likeCount alongside StoryLikeDomain entries; the count is stored apart from the list
 * size.
 */
package story.like.domain

data class StoryLikeListDomain(
    val likeCount: Int,
    val list: List<StoryLikeDomain>,
)
