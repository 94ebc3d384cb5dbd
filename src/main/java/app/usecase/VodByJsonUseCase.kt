/*
 * Forwards the JSON string to the search repository's count request and returns that Single
 * unchanged.
 */
package app.usecase

import app.data.SearchApi
import io.reactivex.rxjava3.core.Single

class VodByJsonUseCase(
    private val vodRepository: SearchApi
): SingleUseCase<String, Any> {

    override fun execute(json: String): Single<Any> {
        return vodRepository.observeSearchCount(json)
    }
}
