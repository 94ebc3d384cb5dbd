/*
 * Maps a user id to whatever the user info use case's execute returns.
 */
package live.viewmodel2

import app.usecase.LiveUserInfoUseCase

class LiveUserInfoLookup(private val useCase: LiveUserInfoUseCase) : Function1<String,Any> {

    override fun invoke(userId: String): Any = useCase.execute(userId)
}
