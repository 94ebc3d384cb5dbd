/*
 * Saves a SearchQuery through the profile repository, exposing that save as the use case's
 * Completable with nothing added.
 */
package app.usecase

import app.data.ProfileApi
import app.model7.SearchQuery
import io.reactivex.rxjava3.core.Completable

/**
 * 검색 사용 케이스
 */
class SearchUseCase4(val searchRepository: ProfileApi) :
    CompletableUseCase<SearchQuery> {
    override fun execute(param: SearchQuery): Completable =
        searchRepository.saveProfile(param)
}
