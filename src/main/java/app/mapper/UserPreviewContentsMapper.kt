/*
 * Turns the preview contents stored on a user entity into a list of Profile2.Content2, one per
 * stored item and in the same order. map delegates to toPreviewContents, which reads nothing from
 * the user except previewContents.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Profile2
import show.grip.data.database.entities.UserEntity

object UserPreviewContentsMapper : Mapper<UserEntity, List<Profile2.Content2>> {
    override fun map(from: UserEntity): List<Profile2.Content2> {
        return toPreviewContents(from)
    }

    fun toPreviewContents(from: UserEntity): List<Profile2.Content2> {
        with (from) {
            // An empty previewContents list gives an empty result. Counts, durations, highlight
            // data and the punished and published flags are copied as they are, so unpublished
            // items are not filtered out.
            return from.previewContents.map { previewContent ->
                with (previewContent) {
                    Profile2.Content2(
                        contentId = contentId,
                        title = title,
                        coverUrl = coverUrl,
                        videoUrl = videoUrl,
                        contentType = contentType,
                        eventType = eventType,
                        duration = duration,
                        highlightDuration = highlightDuration,
                        highlight = highlight,
                        newMark = newMark,
                        viewCount = viewCount,
                        likeCount = likeCount,
                        createdAt = createdAt,
                        punished = punished,
                        published = published,
                        resourceState = resourceState,
                    )
                }
            }
        }
    }

}
