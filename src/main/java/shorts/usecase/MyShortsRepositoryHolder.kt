package shorts.usecase

import app.shorts.repository.MyShortsRepository
import javax.inject.Inject

/**
 * Exposes one injected MyShortsRepository instance to its users.
 */
class MyShortsRepositoryHolder @Inject constructor(val repository: MyShortsRepository)
