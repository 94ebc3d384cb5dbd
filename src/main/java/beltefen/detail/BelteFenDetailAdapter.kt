/*
 * Adapts a list of detail item models to RecyclerView rows in which position 0 is always an add
 * button and every later position an image item. getItemViewType decides the type from the
 * position alone, onCreateViewHolder inflates the binding for that type, and onBindViewHolder
 * casts the item at the same position to the matching model class and hands it to the binding.
 * Both row models share the DetailItemViewModel marker, so one list can hold them.
 */
package beltefen.detail

import recycler.ItemListAdapter
import ui.widget.PagerListAdapter
import app.factory.BindingViewHolder2
import app.ui.binding.ActionItemBinding3
import app.ui.binding.BaseItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BelteFenDetailAdapter :
    ItemListAdapter<BelteFenDetailAdapter.DetailItemViewModel, RecyclerView.ViewHolder>(),
    PagerListAdapter<BelteFenDetailAdapter.DetailItemViewModel> {

    /**
     * The item itself is never inspected: items must hold a BelteFenDetailAddItemViewModel at
     * index 0 and BelteFenDetailItemViewModel elsewhere, or the casts in onBindViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_ADD_BUTTON
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ADD_BUTTON -> {
                val addDetailImageHolder = holder as AddItemViewHolder
                val detailItemViewModel = items[position] as BelteFenDetailAddItemViewModel
                addDetailImageHolder.binding.setModel(detailItemViewModel)
            }
            VIEW_TYPE_ITEM -> {
                val detailHolder = holder as ItemViewHolder
                val detailItemViewModel = items[position] as BelteFenDetailItemViewModel
                detailHolder.binding.apply {
                    // The row's adapter position goes to the binding with the item, so the binding
                    // has the index it needs for position-based callbacks.
                    setPosition(position)
                    setItem(detailItemViewModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ADD_BUTTON -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ActionItemBinding3.inflate(inflater, parent, false)
                AddItemViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = BaseItemBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    class ItemViewHolder(binding: BaseItemBinding) :
        BindingViewHolder2<BaseItemBinding>(binding)

    class AddItemViewHolder(binding: ActionItemBinding3) :
        BindingViewHolder2<ActionItemBinding3>(binding)

    interface DetailItemViewModel

    companion object {
        const val VIEW_TYPE_ADD_BUTTON = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
