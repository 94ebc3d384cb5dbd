package shorts.usecase

import app.shorts.repository.TagShortsRepository

/**
 * Wraps a TagShortsRepository; ShortsController reads a tag's shorts and title through it.
 */
class ShortsUploadUseCase(
    val repository: TagShortsRepository,
)
