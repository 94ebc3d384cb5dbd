package presentation.review

import android.view.View

/** A click on a filter row selects the filter at that row's position. */
class ReviewFilterClickListener(
  private val adapter: ReviewFiltersAdapter,
  private val position: Int,
) : View.OnClickListener {

  override fun onClick(view: View) {
    (adapter.items[position] as ReviewFiltersAdapter.OnFilterClickListener).select()
  }
}
