/*
 * Turns one content item of a profile response into a PreviewContentAttribute. All sixteen fields
 * are copied in order, including published, punished and resource state, with no defaults or
 * checks.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ProfileResponse
import show.grip.data.database.entities.PreviewContentAttribute

class PreviewContentMapper :
    Mapper<ProfileResponse.ContentResponse, PreviewContentAttribute> {

    override fun map(from: ProfileResponse.ContentResponse): PreviewContentAttribute {
        // The arguments are positional, so reordering fields in the response or the attribute has
        // to be mirrored here.
        return PreviewContentAttribute(
            from.contentId,
            from.title,
            from.coverUrl,
            from.videoUrl,
            from.contentType,
            from.eventType,
            from.duration,
            from.highlightDuration,
            from.highlight,
            from.newMark,
            from.viewCount,
            from.likeCount,
            from.createdAt,
            from.published,
            from.punished,
            from.resourceState
        )
    }
}
