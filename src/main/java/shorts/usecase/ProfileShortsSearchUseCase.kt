/*
 * Fetches a user's paged profile shorts from the repository, starting at a cursor, and wraps them
 * in a ProfileShortsFlow for domain mapping.
 */
package shorts.usecase

import app.shorts.repository.ProfileShortsRepository

class ProfileShortsSearchUseCase(
    private val profileShortsRepository: ProfileShortsRepository
) {
    suspend fun getProfileShorts(userId : String,cursor:Long):ProfileShortsFlow {
        val result = profileShortsRepository.getProfileShortsPagingData(userId,cursor)
        return ProfileShortsFlow(result)
    }
}
