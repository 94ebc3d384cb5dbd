/*
 * Adapts a list of BoosterProductListItem into rows built from RowBooster2BindingImpl, one
 * BoosterViewHolder per row. Binding passes selectedPosition to each holder so it can mark its own
 * row activated, and gives each row a BoosterItemClickListener. After each non-empty list
 * submission, the onItemSelected callback, if set, is told which item is selected.
 */
package app.booster.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booster.BoosterProductListItem
import app.databinding.RowBooster2BindingImpl
import recycler.ItemListAdapter

public class BoosterAdapter : ItemListAdapter<BoosterProductListItem, RecyclerView.ViewHolder>() {
  /**
   * Shared by every bound row: each row is activated only when its adapter position equals this
   * value, and it picks the item reported after a list is submitted.
   */
  @JvmField
  public var selectedPosition: Int = 0

  @JvmField
  public var onItemSelected: ((BoosterProductListItem) -> Unit)? = null

  public override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = RowBooster2BindingImpl.inflate(layoutInflater, parent, false)
    return BoosterViewHolder(binding)
  }

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // This cast holds because onCreateViewHolder only ever creates BoosterViewHolder.
    val viewHolder = holder as BoosterViewHolder
    val listItem = getItem(position)
    viewHolder.bindItem(listItem, selectedPosition)
    viewHolder.itemView.setOnClickListener(BoosterItemClickListener(this, viewHolder))
  }

  public override fun submitList(list: List<BoosterProductListItem>?) {
    super.submitList(list)
    // On an empty list nothing is reported; otherwise getItem(selectedPosition) is passed to the
    // callback, so the index must lie inside the new list.
    if (currentList.size > 0) {
      onItemSelected?.invoke(getItem(selectedPosition))
    }
  }

  /**
   * Replaces any callback stored earlier in onItemSelected.
   */
  public fun setOnItemActivated(listener: (BoosterProductListItem) -> Unit) {
    onItemSelected = listener
  }
}
