/*
 * Holds one content item's display fields and gives it value semantics: two instances are equal
 * only when all nine properties match. hashCode folds the same nine fields in the same order, so
 * equal items always hash alike. The nested label is compared through LabelData's own equals.
 */
package recommended.content

import co.dalleno.recommended.content.data.model.ContentTypeData
import co.dalleno.recommended.content.data.model.EventTypeData

class ContentData(
    val contentId: String,
    val contentType: ContentTypeData,
    val coverUrl: String,
    val title: String,
    val overlayUrl: String?,
    val viewCount: Long,
    val label: LabelData?,
    val dateString: String?,
    val eventType: EventTypeData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentData) return false

        if (contentId != other.contentId) return false
        if (contentType != other.contentType) return false
        if (coverUrl != other.coverUrl) return false
        if (title != other.title) return false
        if (overlayUrl != other.overlayUrl) return false
        if (viewCount != other.viewCount) return false
        if (label != other.label) return false
        if (dateString != other.dateString) return false
        if (eventType != other.eventType) return false

        return true
    }

    /**
     * At each step the running value is multiplied by 31 and the next field's hash is added. A
     * null overlayUrl, label or dateString adds 0, since Kotlin's nullable hashCode returns 0 for
     * null. This matches equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + overlayUrl.hashCode()
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (dateString?.hashCode() ?: 0)
        result = 31 * result + eventType.hashCode()
        return result
    }

    override fun toString(): String =
        "ContentData(contentId=$contentId, contentType=$contentType, coverUrl=$coverUrl, title=$title, " +
            "overlayUrl=$overlayUrl, viewCount=$viewCount, label=$label, dateString=$dateString, eventType=$eventType)"
}
