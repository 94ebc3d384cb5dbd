/*
 * Maps a query string to the repository's fetchTermsState Flowable, which emits untyped items.
 */
package app.usecase

import app.data.TermsApi
import io.reactivex.rxjava3.core.Flowable

class SearchUserUseCase(private val userRepository: TermsApi) :
    ObservableUseCase<String, Any> {

    override fun execute(query: String): Flowable<Any> =
        userRepository.fetchTermsState(query)
}
