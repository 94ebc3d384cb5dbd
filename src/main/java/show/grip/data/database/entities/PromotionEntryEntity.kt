/*
 * Turns a discover promotion response into a Room row for discover_promotion_entries, flattening
 * the response image into image_-prefixed columns through PromotionImageAttribute. Room never
 * generates entryId; the caller must supply it, and that value decides which row the data lands
 * in.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model7.PromotionType
import show.grip.data.api.responses.discover.promotion.PromotionEntryResponse

@Keep
@Entity(
    tableName = "discover_promotion_entries"
)
/**
 * Since entryId is the non-generated primary key, two entities built with the same entryId
 * describe the same row.
 */
data class PromotionEntryEntity(
    @PrimaryKey(autoGenerate = false)
    val entryId: Long,
    val bgColor: String,
    val cursor: Long,
    @Embedded(prefix = "image_")
    val image: PromotionImageAttribute,
    val more: Boolean,
    val promotionComponentSeq: Long,
    val promotionType: PromotionType,
    val scheme: String,
    val title: String
) {
    companion object {
        /**
         * Takes entryId from the argument rather than from the response, and copies the response
         * image field by field into a new PromotionImageAttribute.
         */
        fun fromResponse(
            entryId: Long,
            response: PromotionEntryResponse
        ): PromotionEntryEntity {
            return PromotionEntryEntity(
                entryId = entryId,
                bgColor = response.bgColor,
                cursor = response.cursor,
                image = PromotionImageAttribute(
                    height = response.image.height,
                    width = response.image.width,
                    path = response.image.path
                ),
                more = response.more,
                promotionComponentSeq = response.promotionComponentSeq,
                promotionType = response.promotionType,
                scheme = response.scheme,
                title = response.title
            )
        }
    }
}
