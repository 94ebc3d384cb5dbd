/*
 * Maps an id to whatever the LiveUseCase2 use case's execute returns.
 */
package live.viewmodel2

import app.usecase.LiveUseCase2

class LiveFetchLookup(private val useCase: LiveUseCase2) : Function1<String,Any> {

    override fun invoke(id: String): Any = useCase.execute(id)
}
