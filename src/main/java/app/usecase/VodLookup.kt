package app.usecase

import app.data.SearchApi

class VodLookup(private val vodRepository: SearchApi) : ObservableUseCase<String> {

    override fun invoke(param: Any?): Jy.h_2<*> {
        return execute((param as String))
    }

    override fun execute(keyword: String): Jy.h_2<List<SearchFacetPropertyDto>> {
        return vodRepository.fetchSearchFacets(keyword)
    }
}
