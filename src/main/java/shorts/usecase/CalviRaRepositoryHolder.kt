package shorts.usecase

import app.shorts.repository.CalviRaRepository
import javax.inject.Inject

/**
 * Exposes one injected CalviRaRepository instance to its users.
 */
class CalviRaRepositoryHolder @Inject constructor(val repository: CalviRaRepository)
