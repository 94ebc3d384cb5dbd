package shorts.usecase

import app.shorts.repository.ShortsRepository

/**
 * This class only holds the repository, which ShortsController reaches through it.
 */
internal class ShortsRepositoryUseCase(
    val repository: ShortsRepository,
)
