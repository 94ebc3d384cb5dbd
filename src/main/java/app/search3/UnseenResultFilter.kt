/*
 * A two-argument function reference that takes a selected index range and a list of SearchQuery.
 * It cuts out the part of the list shifted one position before that range. It then keeps only the
 * entries not already in the seenResults of the view model held as the receiver.
 */
package app.search3

import app.model7.SearchQuery
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.search.result.SearchResultViewModel

class UnseenResultFilter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(_p0: Any?, _p1: Any?): Any? {
        val selectionEvent = _p0 as IntRange
        return (_p1 as List<SearchQuery>).onItemSelected_filterNewStreamer(
            selectionEvent = selectionEvent,
            viewModel = receiver as SearchResultViewModel,
        )
    }

    private fun List<SearchQuery>.onItemSelected_filterNewStreamer(
        selectionEvent: IntRange,
        viewModel: SearchResultViewModel,
    ): List<SearchQuery> {
        // When last is 0 the shifted end would be -1, so an empty list is returned straight away.
        if (selectionEvent.last == 0) {
            return emptyList()
        }

        // 범위 시작점 하나 이전부터 범위 끝 바로 앞까지의 결과를 잘라냄
        val searchResultRange = IntRange(
            start = if ((selectionEvent.first - 1) < 0) 0 else selectionEvent.first - 1,
            endInclusive = selectionEvent.last - 1,
        )

        // slice throws IndexOutOfBoundsException if the shifted range reaches past the end of the
        // list.
        return this.slice(indices = searchResultRange)
            .filter { queryResultElement ->
                // seenResults 에 아직 없는 항목만 남김
                !viewModel.seenResults.contains(queryResultElement)
            }
    }
}
