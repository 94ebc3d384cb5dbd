/*
 * Holds one review's full detail as immutable values. It covers the rating, text, seller reply,
 * media and author, plus an optional producer and product, like and comment counts, and liked
 * users' profile URLs. Media reuses ReviewEntry.ReviewMedia.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ReviewDetail(val subtitle: String?, val reviewSeq: Long, val ratio: Float, val options: String?, val review: String?, val sellerComment: String?, val isRequestedLive: Boolean, val medias: List<ReviewEntry.ReviewMedia>, val user: User, val producer: User?, val product: Product?, val isLike: Boolean, val likeCount: Long, val commentCount: Long, val commentMore: Boolean, val maxCommentSeq: Long, val likedUserProfileUrls: List<String>) {

  /**
   * Price and discount rate are strings; only contentId may be null.
   */
  data class Product(val productId: String, val name: String, val imageUrl: String, val price: String, val discountRate: String, val reviewScore: Float, val reviewCount: Int, val isLive: Boolean, val contentId: String?)

  /**
   * Only userTag and profileUrl may be null.
   */
  data class User(val userId: String, val userTag: String?, val userName: String, val profileUrl: String?)
}
