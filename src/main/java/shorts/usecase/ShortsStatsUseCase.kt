package shorts.usecase

import app.shorts.repository.ShortsRepository

/**
 * Wraps a ShortsRepository, which ShortsController reaches through it.
 */
class ShortsStatsUseCase(
    val repository: ShortsRepository
)
