package shorts.usecase

import app.shorts.repository.ProfileShortsRepository

/**
 * Pins a short on its owner's profile shorts tab (`ShortsController.pin`).
 */
class ProfileShortsUseCase(
    private val profileShortsRepository: ProfileShortsRepository
) {
    suspend operator fun invoke(shortsId: String) = profileShortsRepository.pinShorts(shortsId)
}
