/*
 * Binds a list of tab items into RecyclerView cards. onCreateViewHolder inflates a CardBinding3
 * and wraps it in a ContentTagViewHolder, and onBindViewHolder casts the holder back and gives it
 * the item at that position. getItemId reports each item's own itemId.
 */
package app.contenttag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemListAdapter
import app.ui.binding.CardBinding3
import ui.widget.PagerListAdapter

class TabItemAdapter : ItemListAdapter<TabItemAdapter.HasItemId, RecyclerView.ViewHolder>(), PagerListAdapter<TabItemAdapter.HasItemId> {

    override fun getItemId(position: Int): Long = items[position].itemId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ContentTagViewHolder).binding
        // Items are typed as HasItemId, but binding needs a TabItemViewModel, so any other item
        // type throws ClassCastException here.
        binding.setViewModel(items[position] as TabItemViewModel)
        // Applies the new view model right away rather than on the next frame, so a recycled card
        // does not briefly show the previous item's values.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardBinding3.inflate(inflater, parent, false)
        binding.root.context
        return ContentTagViewHolder(binding)
    }

    interface HasItemId {
        val itemId: Long
    }
}
