package shorts.usecase

import app.shorts.repository.TagShortsRepository

/**
 * Wraps a TagShortsRepository; this class body declares no members using it.
 */
class ShortsUploadUseCase(
    private val repository: TagShortsRepository,
)
