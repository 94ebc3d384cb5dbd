/*
 * Shows tag items as data-bound rows. Each row's binding gets the item's SearchHomeItem, and the
 * row id comes from the item.
 */
package show.grip.presentation.search.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ImageBinding3
import app.searchhome.SearchBindingHolder
import app.searchhome.SearchHomeItem
import recycler.ItemListAdapter
import ui.widget.PagerListAdapter
import adapter.BindingViewHolder

class TagListAdapter<T> : ItemListAdapter<TagListAdapter.Item<T>, BindingViewHolder<ImageBinding3>>(),
    PagerListAdapter<TagListAdapter.Item<T>> {
    /**
     * An item supplies the model to bind and a stable numeric id.
     */
    interface Item<T> {
        val viewModel: SearchHomeItem
        val itemId: Long
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ImageBinding3> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Not attached to the parent here; the RecyclerView adds the row itself.
        val binding: ImageBinding3 = DataBindingUtil.inflate(
            layoutInflater,
            2131559143,
            parent,
            false
        )
        return SearchBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ImageBinding3>, index: Int) {
        // Hand the item's view model to the row binding and apply it
        holder.binding.setModel(items[index].viewModel)
        // Applies the binding immediately, so a recycled row never shows the previous item's data.
        holder.binding.executePendingBindings()
    }

    /**
     * Ids come from the items, for example TagItem's key hash.
     */
    override fun getItemId(position: Int) = items[position].itemId
}
