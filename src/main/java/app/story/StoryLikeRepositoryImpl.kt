package app.story

import app.story.api.StoryApi
import co.dalleno.story.data.source.remote.api.model.like.StoryLikeListResponse
import java.util.concurrent.ConcurrentHashMap
import story.like.domain.StoryLikeDomain
import story.like.domain.StoryLikeListDomain

/**
 * The likes of a story: fetched from the story API and kept by story id for the process.
 */
class StoryLikeRepositoryImpl(
    private val api: StoryApi,
) : StoryLikeRepository {

    private val likes = ConcurrentHashMap<String, StoryLikeListResponse>()

    override suspend fun loadStoryLike(storyId: String) {
        likes[storyId] = api.getStoryLikes(storyId)
    }

    /** Throws when the story's likes were never loaded. */
    override suspend fun getStoryLike(storyId: String): StoryLikeListDomain {
        val response = likes.getValue(storyId)
        return StoryLikeListDomain(
            likeCount = response.count,
            list = response.list.map { StoryLikeDomain(userName = it.userName, profileUrl = it.profileUrl) },
        )
    }
}
