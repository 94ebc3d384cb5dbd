/*
 * Passes the json string to the repository's search-results call and returns that Single
 * unchanged.
 */
package app.usecase

import app.data.SearchApi
import io.reactivex.rxjava3.core.Single

class VodUseCase2(private val vodRepository: SearchApi) :
    SingleUseCase<String, Any> {
    override fun execute(json: String): Single<Any> = vodRepository.observeSearchResults(json)
}
