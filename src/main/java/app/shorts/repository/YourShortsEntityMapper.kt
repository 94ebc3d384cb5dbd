/*
 * Copies a YourShortsEntity into a YourShortsResultData field for field, with no conversion or
 * defaults; YourShortsResultFlow applies it to each paged item.
 */
package app.shorts.repository

import app.shorts.history.YourShortsResultData
import co.dalleno.shorts.data.source.local.model.YourShortsEntity

object YourShortsEntityMapper {
    /**
     * Unlike MyShortsEntityMapper, no published, punished or resourceState fields are carried
     * over.
     */
    fun map(
        entity: YourShortsEntity,
    ): YourShortsResultData = entity.run {
        // Every field keeps its name.
        YourShortsResultData(
            shortsId = shortsId,
            title = title,
            userName = userName,
            profileUrl = profileUrl,
            coverUrl = coverUrl,
            playbackUrl = playbackUrl,
            viewCount = viewCount,
            createdAt = createdAt,
            userId = userId,
        )
    }
}
