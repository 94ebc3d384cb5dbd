/*
 * Converts one profile live entry into the model the live list uses, picking the output type from
 * the input's subtype. A schedule entry becomes LiveListItem.ScheduleItem wrapping a
 * ProfileLiveScheduleItem. A content entry becomes LiveListItem.ContentItem wrapping a
 * ProfileLiveContentItem and also carries isPinned. GetProfileLive applies map to each item of its
 * paged stream.
 */
package app.profile.usecase

import show.grip.domain.model.ContentType as ContentType2
import show.grip.domain.model.ResourceState as ResourceState2
import live.profile.LiveEventType
import live.profile.LiveListItem
import profile.live.ProfileLiveContentItem
import profile.live.ProfileLiveScheduleItem
import profile.live2.ProfileLiveItem

/**
 * Holds no state, so a new instance for each emit, as GetProfileLive creates, maps the same way as
 * a shared one.
 */
class ProfileLiveMapper {

    /**
     * ProfileLiveMapper
     * - 프로필 라이브 - 리스트용 모델 변환
     */
    fun map(data: ProfileLiveItem): LiveListItem {
        // The when is an expression with no else branch, so it compiles only while these two
        // branches cover every ProfileLiveItem subtype; a new subtype needs a branch here.
        return when (data) {
            is ProfileLiveItem.ScheduleItem -> {
                val schedule = data.schedule
                // code and viewId come from the outer entry, not from the schedule. The schedule
                // fields, the push flag included, are copied unchanged.
                LiveListItem.ScheduleItem(
                    code = data.code,
                    viewId = data.viewId,
                    item = ProfileLiveScheduleItem(
                        scheduleSeq = schedule.scheduleSeq,
                        // Reservation
                        reservationId = schedule.reservationId,
                        // User
                        userId = schedule.userId,
                        userName = schedule.userName,
                        profileUrl = schedule.profileUrl,
                        // Content
                        title = schedule.title,
                        imageUrl = schedule.imageUrl,
                        text1 = schedule.text1,
                        text2 = schedule.text2,
                        // Benefits
                        benefits = schedule.benefits,
                        // featured
                        featured = schedule.featured,
                        // Date
                        scheduledAt = schedule.scheduledAt,
                        // Notification
                        livePushEnabled = schedule.livePushEnabled,
                    ),
                )
            }

            is ProfileLiveItem.ContentItem -> {
                val content = data.content
                // isPinned exists only on content entries, so only this branch sets it.
                LiveListItem.ContentItem(
                    code = data.code,
                    viewId = data.viewId,
                    item = ProfileLiveContentItem(
                        // Content
                        contentId = content.contentId,
                        contentType = ContentType2.fromCode(content.contentType.code),
                        // Content
                        title = content.title,
                        coverUrl = content.coverUrl,
                        duration = content.duration,
                        highlight = content.highlight,
                        highlightDuration = content.highlightDuration,
                        newMark = content.newMark,
                        dateStr = content.dateStr,
                        createdAt = content.createdAt,
                        eventType = LiveEventType.all.firstOrNull {
                            // The event type is matched by code against LiveEventType.all. If no
                            // entry has an equal code, eventType becomes INVALID rather than
                            // failing. contentType and resourceState, by contrast, are resolved by
                            // fromCode.
                            it.code == content.eventType.code
                        } ?: LiveEventType.INVALID,
                        // Content Layer
                        videoUrl = content.videoUrl,
                        viewCount = content.viewCount,
                        likeCount = content.likeCount,
                        punished = content.punished,
                        published = content.published,
                        // Resource State
                        resourceState = ResourceState2.fromCode(content.resourceState.code),
                    ),
                    isPinned = data.isPinned,
                )
            }
        }
    }
}
