/*
 * Bundles a content id, its type and a cover URL into one immutable value; equals and hashCode
 * cover all three, so keys that share an id but differ in cover URL stay distinct.
 */
package live.profile

import show.grip.domain.model.ContentType as ContentType2

class LiveContentKeyDomain(val contentId: String, val contentType: ContentType2, val coverUrl: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveContentKeyDomain) return false
        if (this.contentId != other.contentId) return false
        if (this.contentType != other.contentType) return false
        if (this.coverUrl != other.coverUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeded with 0 and folded in the same order equals checks the fields; Int overflow simply
        // wraps.
        var result = 0
        result = 31 * result + contentId.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + coverUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveContentKeyDomain(contentId=$contentId, contentType=$contentType, coverUrl=$coverUrl)"
    }
}
