/*
 * A one-argument function reference that turns a list of SearchQuery into items for the search
 * result list. It uses the SearchResultViewModel held as the receiver, and each item's click goes
 * to onRelatedQueryItemClicked.
 */
package app.search3

import app.model7.SearchQuery
import app.search2.SearchQueryItem
import app.search2.UniqueKey
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.search.result.SearchResultViewModel

class SearchResultsMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(_p0: Any?): Any? {
        return (_p0 as List<SearchQuery>).mapSearchResult(receiver as SearchResultViewModel)
    }

    private fun List<SearchQuery>.mapSearchResult(viewModel: SearchResultViewModel): List<Any> {
        // Example: three queries give four items, the UniqueKey followed by three
        // SearchQueryItems. No queries give an empty list with no UniqueKey either.
        if (this.isEmpty()) {
            return emptyList()
        } else {
            // UniqueKey 항목 하나를 맨 앞에 두고 결과 항목들을 이어 붙임
            return listOf<Any>(UniqueKey()) + this.map { SearchQueryItem(it, viewModel::onRelatedQueryItemClicked) }
        }
    }
}
