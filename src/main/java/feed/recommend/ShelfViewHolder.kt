/*
 * Holds one shelf row: its binding, the nested chip adapter, a touch listener, and a scroll
 * listener that reports the inner list's layout state through onSaveLayoutState.
 */
package feed.recommend

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProductRecyclerBinding
import app.list.click.ImageTouchListener

class ShelfViewHolder(
  val binding: ProductRecyclerBinding,
  adapter: RecommendAdapter?,
  onSaveLayoutState: (Int, Parcelable?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  val adapter: RecommendAdapter?
  val onSaveLayoutState: (Int, Parcelable?) -> Unit

  val disallowParentSwipeOnItemTouchListener: ImageTouchListener = ImageTouchListener()

  var scrollPosition: Int = -1

  val scrollListener: RecommendScrollListener

  init {
    this.adapter = adapter
    this.onSaveLayoutState = onSaveLayoutState
    // Built after the fields above are set; the listener reads them only once a scroll settles.
    scrollListener = RecommendScrollListener(this)
  }
}
