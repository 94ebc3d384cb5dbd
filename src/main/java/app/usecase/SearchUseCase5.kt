/*
 * Unwraps Param's single text field and hands it to fetchProfileByKey, returning that Completable.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.ProfileApi

class SearchUseCase5(
    private val searchRepository: ProfileApi
) : CompletableUseCase<SearchUseCase5.Param> {

    /**
     * A wrapper with one field; the trailing comma lets more fields be added later.
     */
    data class Param(
        val userInputText: String,
    )

    override fun execute(param: Param): Completable {
        return searchRepository.fetchProfileByKey(
            param.userInputText,
        )
    }
}
