package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.SearchApi

class VodLookup(private val vodRepository: SearchApi) : ObservableUseCase<String> {

    override fun invoke(param: Any?): Flowable<*> {
        return execute((param as String))
    }

    override fun execute(keyword: String): Flowable<List<SearchFacetPropertyDto>> {
        return vodRepository.fetchSearchFacets(keyword)
    }
}
