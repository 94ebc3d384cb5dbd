package app.story.like

import app.story.repository.StoryRepository
import story.like.domain.StoryLikeDomain
import story.like.domain.StoryLikeListDomain

class GetStoryLike(
    val repository: StoryRepository
) {
    /**
     * Maps the repository's like counts into the like domain, carrying likeCount through unchanged
     * and copying each entry's userName and profileUrl.
     */
    suspend operator fun invoke(storyId: String): StoryLikeListDomain {
        val domain = repository.getStoryCounts(storyId)
        return StoryLikeListDomain(
            likeCount = domain.likeCount,
            list = domain.list.map { dto ->
                StoryLikeDomain(
                    userName = dto.userName,
                    profileUrl = dto.profileUrl
                )
            }
        )
    }
}
