/*
 * Shows review filters as rows, inflating one single-text binding per row and setting each row's
 * item as its presenter. Click listeners are attached per bound position through
 * ReviewFilterClickListener. OnFilterClickListener declares the select call that ReviewFilterItem
 * implements.
 */
package presentation.review

import recycler.ItemListAdapter
import ui.widget.PagerListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleBinding2 as SingleTextBinding
import app.factory.BindingViewHolder2

class ReviewFiltersAdapter : ItemListAdapter<Any, RecyclerView.ViewHolder>(), PagerListAdapter<Any> {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding: SingleTextBinding = SingleTextBinding.inflate(layoutInflater, parent, false)
    return ReviewFilterViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Both casts require holders created by onCreateViewHolder and items that are ReviewFilterItem
    // instances. Any other item type throws ClassCastException.
    val filterViewHolder = holder as ReviewFilterViewHolder
    val filterItem = items[position] as ReviewFilterItem
    val itemBinding = filterViewHolder.binding


    itemBinding.setPresenter(filterItem)
    // Pending bindings run immediately, so a recycled row shows its new item's text before it is
    // drawn.
    itemBinding.executePendingBindings()

    filterViewHolder.itemView.setOnClickListener(ReviewFilterClickListener(this, position))
  }

  class ReviewFilterViewHolder(
    viewBinding: SingleTextBinding
  ) : BindingViewHolder2<SingleTextBinding>(viewBinding)

  interface OnFilterClickListener {
    fun select()
  }
}
