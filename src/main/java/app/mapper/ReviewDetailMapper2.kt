/*
 * Assembles a domain review detail from a review row joined with its consumer, an optional
 * producer and an optional product. Plain fields are copied from the review entity, and the ratio
 * is read through readFloat. Each media row becomes a review media entry, while the related users
 * and the product go through the two injected mappers.
 */
package app.mapper

import app.convert.readFloat
import app.convert.Mapper
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ReviewEntry

class ReviewDetailMapper2(val userEntityToReviewDetailUser: ReviewDetailMapper, val productEntityToReviewDetailProduct: ProductEntityToReviewDetailMapper) : Mapper<show.grip.data.database.model.ReviewDetailEntityWithRelation, ReviewDetail> {
	override fun map(from: show.grip.data.database.model.ReviewDetailEntityWithRelation): ReviewDetail {
		val reviewDetailEntity = from.reviewDetailEntity
				return ReviewDetail(subtitle = reviewDetailEntity.subtitle
				, reviewSeq = reviewDetailEntity.reviewSeq
				, ratio = reviewDetailEntity.ratio.readFloat()
				, options = reviewDetailEntity.options
				, review = reviewDetailEntity.review
				, sellerComment = reviewDetailEntity.sellerComment
				, isRequestedLive = reviewDetailEntity.requestedLive
				, medias = reviewDetailEntity.reviewContents.map { ReviewEntry.ReviewMedia(contentMediaType = it.reviewMediaType, url = it.url) }
				, user = userEntityToReviewDetailUser.map(from.consumer)
				, producer = from.producer?.let { userEntityToReviewDetailUser.map(it) }
				, product = from.product?.let { productEntityToReviewDetailProduct.map(it) }
				, isLike = reviewDetailEntity.like
				, likeCount = reviewDetailEntity.likeCount
				, commentCount = reviewDetailEntity.commentCount
				, commentMore = reviewDetailEntity.commentMore
				, maxCommentSeq = reviewDetailEntity.maxCommentSeq
				, likedUserProfileUrls = reviewDetailEntity.likedUserUrls)
	}
}
