package shorts.usecase

import app.shorts.repository.CalviRaRepository

/**
 * Wraps a CalviRaRepository; this class body declares no members using it.
 */
class ShortsShareUseCase(
    private val repository: CalviRaRepository
)
