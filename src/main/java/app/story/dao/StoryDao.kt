package app.story.dao

import co.dalleno.story.data.source.local.database.model.StoryEntity
import kotlinx.coroutines.flow.Flow

interface StoryDao {

    suspend fun insertStory(story: StoryEntity)

    suspend fun insertAll(stories: List<StoryEntity>)

    suspend fun getStoryById(storyId: String): StoryEntity?

    /**
     * Takes the story id as a String here, while observeByEntryListId and getAllByEntryListId take an
     * entry list id as a Long.
     */
    fun observeStory(storyId: String): Flow<List<StoryEntity>>

    /**
     * Emits the rows of the entry list, newest first.
     */
    fun observeByEntryListId(entryListId: Long): Flow<List<StoryEntity>>

    suspend fun getAllByEntryListId(entryListId: Long): List<StoryEntity>

    suspend fun deleteStories(vararg stories: StoryEntity)

    /**
     * Loads the rows first and then deletes them as two separate calls, so rows added in between
     * survive; with no matches nothing is deleted.
     */
    suspend fun deleteStoriesByEntryId(entryListId: Long) {
        deleteStories(*getAllByEntryListId(entryListId).toTypedArray())
    }

    /**
     * Deletes the one story with this id.
     */
    suspend fun deleteStory(storyId: String)

    /**
     * Marks the stories of this user as followed.
     */
    suspend fun markFollowed(userId: String)

    /**
     * Deletes every story of this user.
     */
    suspend fun deleteAllByUserId(userId: String)

    suspend fun updateLike(liked: Boolean, likeCount: Int, storyId: String)

    /**
     * The list parameters are untyped, so callers get no compile-time check on their contents.
     */
    suspend fun updateStory(
        storyId: String,
        description: String,
        imageUrls: List<*>,
        productIdList: List<*>,
        tags: List<*>
    )
}
