package app.story

import story.like.domain.StoryLikeDomain
import story.like.domain.StoryLikeListDomain

/**
 * The likes of a story: fetched into the store, then read back.
 */
interface StoryLikeRepository {

    /** Fetches the story's likes and stores them. */
    suspend fun loadStoryLike(storyId: String)

    /** The stored likes of the story: the count and each liker ([StoryLikeDomain]). */
    suspend fun getStoryLike(storyId: String): StoryLikeListDomain
}
