package shorts.usecase

import app.shorts.repository.ShortsRepository
import javax.inject.Inject

/**
 * Exposes one injected ShortsRepository instance to its users.
 */
class ReactionRepositoryHolder @Inject constructor(val repository: ShortsRepository)
