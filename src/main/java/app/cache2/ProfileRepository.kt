package app.cache2

import app.model6.PlaybackEntity

/**
 * In-memory store of playback entities by id, as [CacheRepositoryImpl] serves it.
 */
interface ProfileRepository {
    fun findEntity(id: Long): PlaybackEntity?

    fun putEntity(id: Long, entity: PlaybackEntity)

    /** Stores [entity] under a new id and returns that id. */
    fun insertEntity(entity: PlaybackEntity): Long
}
