/*
 * Maps one live tab item at a time. Content items are rebuilt with isPublished taken from
 * privateIds, while schedule items pass through as the same instance. The fields code, viewId and
 * isPinned carry over unchanged.
 */
package app.profile.filter

import profile.live.LiveTabItem
import profile.live.ProfileLiveContentItem

/**
 * 비공개 처리한 아이템은 공개 상태를 해제한다.
 */
class LiveTabMapPrivateItems(
    private val privateIds: Set<String>
) {
    operator fun invoke(item: LiveTabItem): LiveTabItem {
        return when (item) {
            is LiveTabItem.LiveTabContent -> {
                LiveTabItem.LiveTabContent(
                    code = item.code,
                    viewId = item.viewId,
                    content = item.content.run {
                        // The item's own flag is ignored. With privateIds = {"a"}, content "a"
                        // becomes unpublished and content "b" becomes published, even if it was
                        // unpublished before.
                        val isPublished = when (this.contentId) {
                            in privateIds -> false
                            else -> true
                        }
                        // Every other field is read from the original item through run. A field
                        // added to ProfileLiveContentItem must be passed here too, or the copy
                        // won't carry its value.
                        ProfileLiveContentItem(
                            contentId = contentId,
                            contentType = contentType,
                            title = title,
                            coverUrl = coverUrl,
                            duration = duration,
                            highlight = highlight,
                            highlightDuration = highlightDuration,
                            newMark = newMark,
                            dateStr = dateStr,
                            createdAt = createdAt,
                            eventType = eventType,
                            videoUrl = videoUrl,
                            viewCount = viewCount,
                            likeCount = likeCount,
                            isPunished = isPunished,
                            isPublished = isPublished,
                            resourceState = resourceState
                        )
                    },
                    isPinned = item.isPinned
                )
            }

            is LiveTabItem.LiveTabSchedule -> {
                item
            }
        }
    }
}
