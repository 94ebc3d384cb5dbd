/*
 * Ignores its Unit parameter and returns the profile API's fetchProfile Completable unchanged.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.ProfileApi

class SearchUseCase(private val searchRepository: ProfileApi) :
    CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return searchRepository.fetchProfile()
    }
}
