package app.shorts.repository

import app.shorts.history.ShortsResultData
import co.dalleno.shorts.data.source.local.model.MyShortsEntity

object MyShortsEntityMapper {
    fun map(
        entity: MyShortsEntity,
    ): ShortsResultData = entity.run {
        // userName is exposed as nickname; every other field keeps its name, so a renamed entity
        // field must be updated here too.
        ShortsResultData(
            shortsId = shortsId,
            userId = userId,
            nickname = userName,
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
