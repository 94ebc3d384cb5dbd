/*
 * Shows category rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one using the given callback, such as CategoryAdapterCallback. Every row
 * inflates the same data-bound layout, whatever its type. Binding hands the row's item to the
 * layout as its view model, so the layout reads the item's fields itself.
 */
package app.categoryselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.TextImageBinding
import show.grip.R
import ui.widget.PagerListAdapter

/**
 * The category selection list: one `category_selection_item_view` row per item, top-level
 * categories and their children told apart by [CategoryAdapterType].
 */
class CategorySelectionAdapter(callback: DiffUtil.ItemCallback<Item>) :
    ListAdapter<CategorySelectionAdapter.Item, CategoryItemViewHolder>(callback), PagerListAdapter<CategorySelectionAdapter.Item> {

    /** One row of the list. */
    interface Item {
        val itemId: Long
        /**
         * Its ordinal is the RecyclerView view type, so PARENT gives 0 and CHILD gives 1.
         */
        val viewType: CategoryAdapterType
        val categoryName: CharSequence
        val color: Int
        val selectable: Boolean
        val iconRes: Int
        val hasChildren: Boolean
        fun onClick()
    }

    enum class CategoryAdapterType { PARENT, CHILD }

    /** Rows are the same item when their ids match, the same content when they are equal. */
    object CategoryAdapterCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.itemId == newItem.itemId

        /**
         * Relies on the items' own equals. For a data class every field counts; otherwise only the
         * same instance compares equal and the row is rebound.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }

    override fun getItemId(position: Int): Long = getItem(position).itemId

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    /**
     * The viewType is not used, so parents and children share one layout and are told apart only
     * by the bound item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder =
        CategoryItemViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.category_selection_item_view, parent, false)
        )

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        val binding: TextImageBinding = holder.binding
        // Items must be CategorySelectionItemViewModel instances, because any other Item makes
        // this cast throw.
        binding.setViewModel(getItem(position) as CategorySelectionItemViewModel)
        // Applies the new values now rather than at the next frame, so a recycled row does not
        // draw its previous item first.
        binding.executePendingBindings()
    }
}
