package shorts.usecase

import app.shorts.repository.ShortsRepository

/**
 * Wraps a ShortsRepository; this class body declares no members using it.
 */
class ShortsDeleteUseCase(
    private val shortsRepository: ShortsRepository
)
