package shorts.usecase

import app.shorts.repository.ProfileShortsRepository

/**
 * Takes a short off the pinned place of the profile shorts tab (`ShortsController.unpin`).
 */
internal class ProfileShortsUseCase2(
    private val profileShortsRepository: ProfileShortsRepository,
) {
    suspend operator fun invoke(shortsId: String) = profileShortsRepository.unpinShorts(shortsId)
}
