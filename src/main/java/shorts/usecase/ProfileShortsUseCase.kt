package shorts.usecase

import app.shorts.repository.ProfileShortsRepository

/**
 * Wraps a ProfileShortsRepository; this class body declares no members using it.
 */
class ProfileShortsUseCase(
    private val profileShortsRepository: ProfileShortsRepository
)
