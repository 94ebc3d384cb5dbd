package recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a plain list of items. submitList replaces the list and tells the
 * RecyclerView only what changed, so rows keep their state across updates.
 */
abstract class ItemListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), ui.widget.PagerListAdapter<T> {

    /**
     * The list shown now; replaced as a whole by submitList.
     */
    var items: List<T> = emptyList()
        private set

    val currentList: List<T>
        get() = items

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * Shows list (null = empty). The old and new lists are compared item by item: a row whose
     * item is the same one (areItemsTheSame) is kept or moved, and rebound only when its content
     * differs (areContentsTheSame).
     */
    override fun submitList(list: List<T>?) {
        val oldItems = items
        val newItems = list?.toList() ?: emptyList()
        items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
        }).dispatchUpdatesTo(this)
    }

    protected open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    protected open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
