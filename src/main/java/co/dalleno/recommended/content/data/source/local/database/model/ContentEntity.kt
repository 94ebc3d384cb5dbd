/*
 * Turns a remote content response into a local record linked to an entry id. The companion's
 * fromResponse copies plain fields across directly. It wraps the nested user, label and product
 * parts of the response in attribute objects. The user attribute is always built, while the label
 * and product attributes stay null when the response has none. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep
import co.dalleno.recommended.content.data.model.ContentTypeData
import co.dalleno.recommended.content.data.model.EventTypeData
import co.dalleno.recommended.content.data.source.remote.api.response.ContentResponse

@Keep
data class ContentEntity(
    val entryId: Long,
    val contentId: String,
    val contentType: ContentTypeData,
    val coverUrl: String,
    val title: String,
    val overlayUrl: String?,
    val viewCount: Long,
    val dateString: String?,
    val eventType: EventTypeData,
    val labelAttribute: LabelAttribute?,
    val userAttribute: UserAttribute,
    val productAttribute: ProductAttribute?,
) {
    companion object {
        /**
         * The entryId comes from the caller, so one response saved under two entries gives two
         * entities that differ only in entryId.
         */
        fun fromResponse(
            entryId: Long,
            response: ContentResponse,
        ): ContentEntity {
            // The response's dateStr maps to dateString.
            return ContentEntity(
                entryId = entryId,
                contentId = response.contentId,
                contentType = response.contentType,
                coverUrl = response.coverUrl,
                title = response.title,
                overlayUrl = response.overlayUrl,
                viewCount = response.viewCount,
                dateString = response.dateStr,
                eventType = response.eventType,
                labelAttribute = response.label?.let { LabelAttribute(it.labelText, it.labelImage) },
                userAttribute =
                    UserAttribute(
                        userId = response.user.userId,
                        userName = response.user.userName,
                        profileUrl = response.user.profileUrl,
                        isMonthlySeller = response.user.monthlySeller,
                    ),
                productAttribute =
                    response.product?.let {
                        // Product fields are renamed here: name becomes productName and imageUrl
                        // becomes productImageUrl.
                        ProductAttribute(
                            productId = it.productId,
                            productName = it.name,
                            productImageUrl = it.imageUrl,
                            price = it.price,
                        )
                    },
            )
        }
    }
}
