/*
 * Runs the search API's observeSearchFacets for the given id as a CompletableUseCase and returns
 * its Completable unchanged.
 */
package app.usecase

import app.data.SearchApi
import io.reactivex.rxjava3.core.Completable

class GetVodUseCase(
    private val vodRepository: SearchApi
) : CompletableUseCase<String> {
    override fun execute(vodId: String): Completable {
        return vodRepository.observeSearchFacets(vodId)
    }
}
