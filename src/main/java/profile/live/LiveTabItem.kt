/*
 * Turns paged ProfileLiveItem entries into rows of the profile live tab's list. Each row is either
 * a schedule or a content entry and keeps the source code and viewId as they are. The companion
 * of() builds each UI model field by field, turning benefits into a persistent list and
 * re-resolving the content, event and resource types by their codes. Rows log under the "list"
 * section unless a subtype overrides it.
 */
package profile.live

import kotlinx.collections.immutable.toPersistentList
import profile.live2.ProfileLiveItem
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType
import show.grip.domain.model.ResourceState

sealed interface LiveTabItem {
    val viewId: String

    /** The log section of a row of the tab's list (the story tab's rows log as "list" too). */
    val section: String
        get() = "list"

    data class LiveTabSchedule(
        val code: Int,
        override val viewId: String,
        val schedule: ProfileLiveScheduleItem
    ) : LiveTabItem

    data class LiveTabContent(
        val code: Int,
        override val viewId: String,
        val content: ProfileLiveContentItem,
        val isPinned: Boolean,
    ): LiveTabItem

    companion object {
        /** The row for one paged live-tab item; codes carry over by value. */
        fun of(item: ProfileLiveItem): LiveTabItem = when (item) {
            is ProfileLiveItem.Schedule -> LiveTabSchedule(
                code = item.code,
                viewId = item.viewId,
                schedule = with(item.schedule) {
                    // Arguments are positional, so their order must follow the constructor's
                    // parameters. Many neighbouring parameters are Strings, so a reordering there
                    // would swap values without a compile error.
                    ProfileLiveScheduleItem(
                        scheduleSeq, reservationId, userId, userName, profileUrl, title, imageUrl, text1, text2,
                        benefits.toPersistentList(), featured, scheduledAt, livePushEnabled,
                    )
                },
            )
            is ProfileLiveItem.Content -> LiveTabContent(
                code = item.code,
                viewId = item.viewId,
                content = with(item.content) {
                    // Each enum is rebuilt from its code through fromCode, so the paged item's
                    // types and the domain types only need to agree on codes.
                    ProfileLiveContentItem(
                        contentId = contentId,
                        contentType = ContentType.fromCode(contentType.code),
                        title = title,
                        coverUrl = coverUrl,
                        duration = duration,
                        highlight = highlight,
                        highlightDuration = highlightDuration,
                        newMark = newMark,
                        dateStr = dateStr,
                        createdAt = createdAt,
                        eventType = EventType.fromCode(eventType.code),
                        videoUrl = videoUrl,
                        viewCount = viewCount,
                        likeCount = likeCount,
                        isPunished = isPunished,
                        isPublished = isPublished,
                        resourceState = ResourceState.fromCode(resourceState.code),
                    )
                },
                isPinned = item.isPinned,
            )
        }
    }
}
