package app.story.dao

import co.dalleno.story.data.source.local.database.model.StoryEntity
import kotlinx.coroutines.flow.Flow

interface StoryDao {

    suspend fun insertStory(story: StoryEntity)

    suspend fun insertAll(stories: List<StoryEntity>)

    suspend fun getStoryById(storyId: String): StoryEntity?

    /**
     * Takes the story id as a String here, while observeCount and getAllByEntryListId take an
     * entry list id as a Long.
     */
    fun observeEntryList(storyId: String): Flow<List<StoryEntity>>

    /**
     * Despite its name, emits the rows of the entry list, newest first.
     */
    fun observeCount(entryListId: Long): Flow<List<StoryEntity>>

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
     * Despite its name, deletes the one story with this id.
     */
    suspend fun updateTitle(storyId: String)

    /**
     * Despite its name, marks the stories of this user as followed.
     */
    suspend fun deleteAllByEntryListId(userId: String)

    /**
     * Deletes every story of this user.
     */
    suspend fun deleteEntryList(userId: String)

    suspend fun updateLike(liked: Boolean, likeCount: Int, storyId: String)

    /**
     * The list parameters are untyped, so callers get no compile-time check on their contents.
     */
    suspend fun updateTitleAndMarkSynced(
        storyId: String,
        description: String,
        imageUrls: List<*>,
        productIdList: List<*>,
        tags: List<*>
    )
}
