/*
 * Value holder of a userName and a profileUrl that may be null.
 */
package story.like.domain

data class StoryLikeDomain(
    val userName: String,
    val profileUrl: String?,
)
