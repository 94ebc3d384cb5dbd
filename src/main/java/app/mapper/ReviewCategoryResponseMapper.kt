/*
 * Converts an API review category response into the cache entity, copying name and sequence;
 * ReviewCategoryCacheMapper turns that entity into the domain category.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.api.responses.ReviewCategoryResponse
import show.grip.data.cache.entity.ReviewCategoryCacheEntity

class ReviewCategoryResponseMapper : Mapper<ReviewCategoryResponse, ReviewCategoryCacheEntity> {
	override fun map(from: ReviewCategoryResponse): ReviewCategoryCacheEntity =
			ReviewCategoryCacheEntity(
					categoryName = from.categoryName
					, categorySeq = from.categorySeq
			)
}
