package shorts.usecase

import app.shorts.repository.ShortsRepository
import javax.inject.Inject

/**
 * Exposes one injected ShortsRepository instance to its users.
 */
class MyShortsRepositoryHolder @Inject constructor(val repository: ShortsRepository)
