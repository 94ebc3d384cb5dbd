package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.CardEntryReviewResponse
import show.grip.data.database.entities.CardEntryEntity

/**
 * Card entry row for a review block; the response field subtitle maps to subTitle.
 */
class CardEntryReviewMapper : BiConverter {
    /**
     * parentId must be a Number and data a CardEntryReviewResponse, or the casts throw.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as CardEntryReviewResponse
        return CardEntryEntity(
            parentSeq = (parentId as Number).toLong(),
            viewId = response.viewId,
            viewType = response.viewType,
            subTitle = response.subtitle,
            bgImageUrl = response.bgImageUrl
        )
    }
}
