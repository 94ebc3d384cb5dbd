/*
 * Builds a PreviewShortsAttribute from a shorts response, storing playbackUrl as videoUrl and
 * copying the rest by name.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ShortsResponse
import show.grip.data.database.entities.PreviewShortsAttribute

class PreviewShortsAttributeMapper : Mapper<ShortsResponse, PreviewShortsAttribute> {
  override fun map(from: ShortsResponse): PreviewShortsAttribute {
    // Repeats the DisplayShortsAttributeMapper field choices, so a change to one leaves the other
    // untouched.
    return PreviewShortsAttribute(
        shortsId = from.shortsId,
        title = from.title,
        coverUrl = from.coverUrl,
        videoUrl = from.playbackUrl,
        viewCount = from.viewCount,
        createdAt = from.createdAt,
        punished = from.punished,
        published = from.published,
        resourceState = from.resourceState)
  }
}
