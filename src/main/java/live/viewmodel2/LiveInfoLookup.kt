/*
 * Maps an id to whatever the LiveInfoUseCase3 use case's execute returns.
 */
package live.viewmodel2

import app.usecase.LiveInfoUseCase3

class LiveInfoLookup(private val useCase: LiveInfoUseCase3) : Function1<String,Any> {

    override fun invoke(id: String): Any = useCase.execute(id)
}
