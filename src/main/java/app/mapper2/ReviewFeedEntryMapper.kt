/*
 * Builds a ReviewFeedEntryEntity for the given Long key. A null title becomes an empty string
 * through orEmpty, while the subtitle and background image url pass through as they are.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ReviewFeedEntryResponse
import show.grip.data.database.entities.ReviewFeedEntryEntity

class ReviewFeedEntryMapper : BiConverter<Long, ReviewFeedEntryResponse, ReviewFeedEntryEntity> {
    override fun convert(first: Long, second: ReviewFeedEntryResponse): ReviewFeedEntryEntity {
        return ReviewFeedEntryEntity(
            first,
            second.title.orEmpty(),
            second.subtitle,
            second.backgroundImageUrl
        )
    }
}
