package app.usecase

import app.data.ProfileApi
import app.model7.SearchQuery
import io.reactivex.rxjava3.core.Completable

/** Removes one recent search (the search home's chip delete icon). */
class SearchUseCase3(private val searchRepository: ProfileApi) : CompletableUseCase<SearchQuery> {
    override fun execute(param: SearchQuery): Completable = searchRepository.updateProfile(param)
}
