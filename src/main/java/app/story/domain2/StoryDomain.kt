/*
 * Holds one story post: its author, images, optional product and reservation, like and comment
 * counts, flags and creation time.
 */
package app.story.domain2

data class StoryDomain(
  val storyId: String,
  val user: StoryUserDomain,
  val imageUrls: List<String>,
  val product: StoryProductDomain?,
  val productIdList: List<String>,
  val likeCount: Int,
  val commentCount: Int,
  val isLike: Boolean,
  val description: String,
  val publishType: String,
  val isAllowComment: Boolean,
  val createdAt: Long,
  val tags: List<String>,
  val reservation: StoryReservationDomain?
)
