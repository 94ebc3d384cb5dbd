/*
 * Maps an id to whatever the status use case's execute returns.
 */
package live.viewmodel2

import app.usecase.LiveStatusUseCase

class LiveStatusLookup(private val useCase: LiveStatusUseCase) : Function1<String,Any> {

    override fun invoke(id: String): Any = useCase.execute(id)
}
