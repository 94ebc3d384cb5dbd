/*
 * Reads a like list by its entry list id, possibly null, and upserts one.
 */
package app.story.dao

import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity

interface StoryLikeListDao {
    suspend fun getLikeList(entryListId: Long): StoryLikeListEntity?

    suspend fun upsertLikeList(storyLikeListEntity: StoryLikeListEntity)
}
