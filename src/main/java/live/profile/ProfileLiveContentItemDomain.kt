/*
 * Carries every field a profile list shows for one live content entry: identity and type, title
 * and media URLs, durations and counts, flags, a date string, a timestamp and a resource state.
 * equals compares all seventeen properties in declaration order, and hashCode folds the same
 * seventeen in the same order, so two items are equal only when every field matches. A single
 * changed field, such as a higher viewCount, therefore produces a distinct value.
 * LiveListItem.Content holds one of these and compares it through this equals.
 */
package live.profile

import show.grip.domain.model.ContentType as ContentType2
import show.grip.domain.model.ResourceState as ResourceState2

class ProfileLiveContentItemDomain(val contentId: String, val contentType: ContentType2, val title: String, val coverUrl: String, val duration: Long, val highlight: Boolean, val highlightDuration: Long, val newMark: Boolean, val dateStr: String, val createdAt: Long, val eventType: DiscoverItemModel, val videoUrl: String, val viewCount: Long, val likeCount: Long, val isPunished: Boolean, val isPublished: Boolean, val resourceState: ResourceState2) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileLiveContentItemDomain) return false
        if (this.contentId != other.contentId) return false
        if (this.contentType != other.contentType) return false
        if (this.title != other.title) return false
        if (this.coverUrl != other.coverUrl) return false
        if (this.duration != other.duration) return false
        if (this.highlight != other.highlight) return false
        if (this.highlightDuration != other.highlightDuration) return false
        if (this.newMark != other.newMark) return false
        if (this.dateStr != other.dateStr) return false
        if (this.createdAt != other.createdAt) return false
        // eventType and resourceState are compared with their own equals, so their equality rules
        // carry over into this one.
        if (this.eventType != other.eventType) return false
        if (this.videoUrl != other.videoUrl) return false
        if (this.viewCount != other.viewCount) return false
        if (this.likeCount != other.likeCount) return false
        if (this.isPunished != other.isPunished) return false
        if (this.isPublished != other.isPublished) return false
        if (this.resourceState != other.resourceState) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeded with 0, each step computes result = 31 * result + field hash. Long fields hash as
        // the xor of their high and low 32 bits, so a duration of 5 hashes to 5. Booleans hash to
        // 1231 for true and 1237 for false.
        var result = 0
        result = 31 * result + contentId.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + highlight.hashCode()
        result = 31 * result + highlightDuration.hashCode()
        result = 31 * result + newMark.hashCode()
        result = 31 * result + dateStr.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + isPunished.hashCode()
        result = 31 * result + isPublished.hashCode()
        // Int arithmetic wraps on overflow here, so a negative result is normal.
        result = 31 * result + resourceState.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field in declaration order, URLs included.
        return "ProfileLiveContentItemDomain(contentId=$contentId, contentType=$contentType, title=$title, coverUrl=$coverUrl, duration=$duration, highlight=$highlight, highlightDuration=$highlightDuration, newMark=$newMark, dateStr=$dateStr, createdAt=$createdAt, eventType=$eventType, videoUrl=$videoUrl, viewCount=$viewCount, likeCount=$likeCount, isPunished=$isPunished, isPublished=$isPublished, resourceState=$resourceState)"
    }
}
