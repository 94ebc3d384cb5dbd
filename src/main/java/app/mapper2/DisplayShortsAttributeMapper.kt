/*
 * Converts a shorts response into a DisplayShortsAttribute; playbackUrl is stored as videoUrl, and
 * every other field keeps its name.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ShortsResponse
import show.grip.data.database.entities.DisplayShortsAttribute

class DisplayShortsAttributeMapper : Mapper<ShortsResponse, DisplayShortsAttribute> {
  override fun map(from: ShortsResponse) = from.toDisplayShortsAttribute()

  companion object {
    // Extension form that map delegates to; PreviewShortsAttributeMapper picks the same response
    // fields, but the two are built separately.
    fun ShortsResponse.toDisplayShortsAttribute(): DisplayShortsAttribute {
      return DisplayShortsAttribute(
          shortsId = this.shortsId,
          title = this.title,
          coverUrl = this.coverUrl,
          videoUrl = this.playbackUrl,
          viewCount = this.viewCount,
          createdAt = this.createdAt,
          punished = this.punished,
          published = this.published,
          resourceState = this.resourceState)
    }
  }
}
