package app.story.dao

import co.dalleno.story.data.source.local.database.model.StoryEntity
import kotlinx.coroutines.flow.Flow

interface StoryDao {

    suspend fun insertStory(story: StoryEntity)

    suspend fun insertAll(stories: List<StoryEntity>)

    suspend fun getStoryById(storyId: String): StoryEntity?

    suspend fun fetchPage(cursor: String): List<StoryEntity>

    /**
     * Takes the id as a String here, while observeCount and getAllByEntryListId take a Long.
     */
    fun observeEntryList(entryListId: String): Flow<List<StoryEntity>>

    fun observeCount(entryListId: Long): Flow<Int>

    suspend fun getAllByEntryListId(entryListId: Long): List<StoryEntity>

    suspend fun deleteStories(vararg stories: StoryEntity)

    /**
     * Loads the rows first and then deletes them as two separate calls, so rows added in between
     * survive; with no matches nothing is deleted.
     */
    suspend fun deleteAllByEntryListId(entryListId: Long) {
        deleteStories(*getAllByEntryListId(entryListId).toTypedArray())
    }

    suspend fun deleteById(entryListId: String)

    suspend fun deleteEntryList(storyId: String)

    suspend fun removeById(id: Long)

    suspend fun updateLike(liked: Boolean, likeCount: Int, storyId: String)

    /**
     * The list parameters are untyped, so callers get no compile-time check on their contents.
     */
    suspend fun upsertStories(
        storyId: String,
        title: String,
        entries: List<*>,
        dislikeCount: List<*>,
        likeList: List<*>
    )
}
