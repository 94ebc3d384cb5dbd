/*
 * Maps an id to whatever the GetLive use case's execute returns.
 */
package live.viewmodel2

import app.usecase.GetLive

class GetLiveLookup(private val useCase: GetLive) : Function1<String,Any> {

    override fun invoke(id: String): Any = useCase.execute(id)
}
