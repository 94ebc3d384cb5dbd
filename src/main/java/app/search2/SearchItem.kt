/*
 * List item for a search query that exposes its content as a SearchSuggestionItem built from
 * itself. Its id is the query's hash code.
 */
package app.search2

import android.app.Application
import app.model7.SearchQuery
import app.model4.ContentToggleModel

class SearchItem(
  context: Application, val searchQuery: SearchQuery,
  val expanded: Boolean,
  val onClicked: (SearchQuery) -> Unit,
  val onCloseIconClicked: (SearchQuery) -> Unit
) :
  DataBindingAdapter.Item<ContentToggleModel> {
  override val itemId: Long = searchQuery.hashCode().toLong()
  override val content = SearchSuggestionItem(this)
}
