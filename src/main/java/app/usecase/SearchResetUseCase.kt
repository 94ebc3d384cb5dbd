/*
 * Returns the profile repository's status request as this use case's Completable, taking no input.
 */
package app.usecase

import app.data.ProfileApi
import io.reactivex.rxjava3.core.Completable

class SearchResetUseCase(
    private val searchRepository: ProfileApi
): CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable =
        searchRepository.fetchProfileStatus()
}
