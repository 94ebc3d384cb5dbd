/*
 * Stores a review card response as a card entry row under the parent id. It adds the subtitle, and
 * the response's bgImageUrl is saved as backgroundImageUrl.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.CardEntryReviewResponse
import show.grip.data.database.entities.CardEntryEntity

class CardEntryReviewMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a wrong argument type throws at runtime.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as CardEntryReviewResponse
        return CardEntryEntity(
            entryId = (parentId as Number).toLong(),
            viewId = response.viewId,
            viewType = response.viewType,
            subtitle = response.subtitle,
            backgroundImageUrl = response.bgImageUrl
        )
    }
}
