/*
 * Binding model for a search query whose model is a SearchViewState built from it and whose stable
 * id is the query's hash code.
 */
package app.search2

import app.model7.SearchQuery
import adapter.BindingModelListAdapter

class SearchQueryItem(
val query: SearchQuery,
  val onClicked: (SearchQuery) -> Unit) : BindingModelListAdapter.BindingModel<Any> {
  override val stableId: Any get() = query.hashCode().toLong()
  override fun getModel(): Any {
return     item
  }

  val item = SearchViewState(this)
}
