package app.shorts.repository

import app.shorts.history.MyShortsResultData
import co.dalleno.shorts.data.source.local.model.MyShortsEntity

object MyShortsEntityMapper {
    internal fun map(
        entity: MyShortsEntity,
    ): MyShortsResultData = entity.run {
        // Every field keeps its name, so a renamed entity field must be updated here too.
        MyShortsResultData(
            shortsId = shortsId,
            userId = userId,
            userName = userName,
            profileUrl = profileUrl,
            title = title,
            coverUrl = coverUrl,
            playbackUrl = playbackUrl,
            viewCount = viewCount,
            createdAt = createdAt,
            published = published,
            punished = punished,
            resourceState = resourceState,
        )
    }
}
