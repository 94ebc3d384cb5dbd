/*
 * Display state for a SearchQueryItem that computes its text, image url, click lambda and frame
 * visibility once, at construction.
 */
package app.search2

import app.model4.ContentToggleModel
import show.grip.domain.model.SearchType
import io.reactivex.rxjava3.internal.functions.Functions

class SearchViewState(item: SearchQueryItem) : ContentToggleModel {
  // Queries longer than ten characters are shortened with an ellipsis
  private val text = item.query.query.let {
    // A 14-character query keeps its first 10 characters plus "...", giving 13 characters. A query
    // of exactly 10 characters stays unchanged.
    if (it.length > 10) it.replaceRange(10, it.length, "...") else it
  }
  private val queryText = item.query.withEmptyProfileUrl().profileUrl
  private val clickListener = { item.onClicked(item.query) }
  private val isSearchable = item.query.let {
    // The frame is shown when the query has a non-empty user id or is a shortcut search.
    it.userId.isNotEmpty() || it.searchType == SearchType.SHORT_CUT
  }
  private val consumer = Functions.emptyConsumer<Any>()

  override fun getImageUrl(): String? {
    return queryText
  }

  override fun getText(): CharSequence {
    return text
  }

  override fun onClick(): Any = clickListener

  override fun isIconVisible() = false

  override fun isFrameVisible() = isSearchable

  /**
   * An icon click yields a consumer that does nothing, and the icon is never visible anyway.
   */
  override fun onIconClick(): Any {
    return consumer
  }
}
