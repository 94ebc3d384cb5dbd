package app.shorts.repository

import app.shorts.history.YourShortsResultData
import co.dalleno.shorts.data.source.local.model.YourShortsEntity

object YourShortsEntityMapper {
    fun map(
        entity: YourShortsEntity,
    ): YourShortsResultData = entity.run {
        // coverUrl becomes thumbnailUrl and userName becomes nickname; other fields keep their
        // names.
        YourShortsResultData(
            shortsId = shortsId,
            title = title,
            nickname = userName,
            profileUrl = profileUrl,
            thumbnailUrl = coverUrl,
            playbackUrl = playbackUrl,
            viewCount = viewCount,
            createdAt = createdAt,
            userId = userId,
        )
    }
}
