/*
 * Converts one profile live-list response entry into the app's own model: either a scheduled
 * broadcast or a content item. fromResponse switches on the response subtype and passes code and
 * viewId through unchanged. It rebuilds the nested schedule or content record field by field, so
 * the result holds no response types. An Unknown entry gives null, so a caller mapping a list can
 * drop those entries with mapNotNull.
 */
package profile.live2

import co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse

/**
 * Sealed, so a when over it has to cover only Schedule and Content.
 */
sealed interface ProfileLiveItem {

    data class Schedule(
        val code: Int,
        val viewId: String,
        val schedule: ProfileLiveScheduleItemData,
    ) : ProfileLiveItem

    data class Content(
        val code: Int,
        val viewId: String,
        val content: ProfileLiveContentItemData,
        val isPinned: Boolean,
    ) : ProfileLiveItem

    /**
     * Named companion, so the mapper is called as ProfileLiveItem.fromResponse.
     */
    companion object Factory {
        fun fromResponse(response: ProfileLiveItemResponse): ProfileLiveItem? = when (response) {
            // Unknown is matched as a single object, not by type, and yields no item.
            ProfileLiveItemResponse.Unknown -> null
            is ProfileLiveItemResponse.Schedule -> Schedule(
                code = response.code,
                viewId = response.viewId,
                schedule = with(response.schedule) {
                    // with(response.schedule) makes this the response's schedule, so each field is
                    // copied under its same name, including the nullable profileUrl.
                    ProfileLiveScheduleItemData(
                        scheduleSeq = this.scheduleSeq,
                        reservationId = this.reservationId,
                        userId = this.userId,
                        userName = this.userName,
                        profileUrl = this.profileUrl,
                        title = this.title,
                        imageUrl = this.imageUrl,
                        text1 = this.text1,
                        text2 = this.text2,
                        benefits = this.benefits,
                        featured = this.featured,
                        scheduledAt = this.scheduledAt,
                        livePushEnabled = this.livePushEnabled,
                    )
                }
            )
            is ProfileLiveItemResponse.Content -> Content(
                code = response.code,
                viewId = response.viewId,
                content = with(response.content) {
                    // The response's pinned flag is set as isPinned on Content, outside this
                    // record, so the content data itself carries no pin state.
                    ProfileLiveContentItemData(
                        contentId = this.contentId,
                        contentType = this.contentType,
                        title = this.title,
                        coverUrl = this.coverUrl,
                        duration = this.duration,
                        highlight = this.highlight,
                        highlightDuration = this.highlightDuration,
                        newMark = this.newMark,
                        dateStr = this.dateStr,
                        createdAt = this.createdAt,
                        eventType = this.eventType,
                        videoUrl = this.videoUrl,
                        viewCount = this.viewCount,
                        likeCount = this.likeCount,
                        isPunished = this.isPunished,
                        isPublished = this.isPublished,
                        resourceState = this.resourceState,
                    )
                },
                isPinned = response.pinned,
            )
        }
    }
}
