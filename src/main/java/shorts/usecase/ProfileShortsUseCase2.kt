package shorts.usecase

import app.shorts.repository.ProfileShortsRepository

/**
 * This class only holds the repository and has no members of its own.
 */
internal class ProfileShortsUseCase2(
    private val profileShortsRepository: ProfileShortsRepository,
)
