/*
 * Wraps one ReviewFilter as a selectable row whose text is the filter name. select passes the
 * wrapped filter to the supplied consumer.
 */
package presentation.review

import io.reactivex.rxjava3.functions.Consumer
import selection.SelectableItem
import show.grip.domain.model.ReviewFilter

class ReviewFilterItem(
  private val reviewFilter: ReviewFilter,
  override val isSelected: Boolean,
  private val onSelected: Consumer<ReviewFilter>
) : ReviewFiltersAdapter.OnFilterClickListener, SelectableItem {

  override val text: String? = reviewFilter.filterName

  override fun select() {
    onSelected.accept(reviewFilter)
  }
}
