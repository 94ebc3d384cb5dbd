/*
 * Rebuilds a domain review category from its cached entity, copying the category name and sequence
 * unchanged.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.cache.entity.ReviewCategoryCacheEntity
import show.grip.domain.model.ReviewCategory

class ReviewCategoryCacheMapper : Mapper<ReviewCategoryCacheEntity, ReviewCategory> {
	override fun map(from: ReviewCategoryCacheEntity): ReviewCategory =
			ReviewCategory(categoryName = from.categoryName
					, categorySeq = from.categorySeq)
}
