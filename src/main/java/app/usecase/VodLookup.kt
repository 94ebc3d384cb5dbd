/*
 * Passes the search keyword to fetchSearchFacets and returns its Flowable unchanged as this use
 * case's stream.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.SearchApi

class VodLookup(private val vodRepository: SearchApi) : ObservableUseCase<String, Any> {

    override fun execute(keyword: String): Flowable<Any> {
        return vodRepository.fetchSearchFacets(keyword)
    }
}
