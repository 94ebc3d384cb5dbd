/*
 * Holds a story author's profile, live status, optional seller grade and follow state.
 */
package app.story.domain2

data class StoryUserDomain(
  val userId: String,
  val userName: String,
  val profileUrl: String?,
  val isLive: Boolean,
  val sellerGrade: Int?,
  val isFollowed: Boolean
)
