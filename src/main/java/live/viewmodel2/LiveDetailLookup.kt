/*
 * Maps a seller id to whatever the detail use case's execute returns.
 */
package live.viewmodel2

import app.usecase.LiveDetailUseCase

class LiveDetailLookup(private val useCase: LiveDetailUseCase) : Function1<String,Any> {

    override fun invoke(sellerId: String): Any = useCase.execute(sellerId)
}
