/*
 * Reads the live status for an id straight from the use case's repository, not through execute.
 */
package live.viewmodel2

import app.usecase.LiveStatusUseCase2

class LiveStatusLookup2(private val useCase: LiveStatusUseCase2) : Function1<String,Any> {

    override fun invoke(id: String): Any = useCase.liveRepository.liveStatus(id)
}
