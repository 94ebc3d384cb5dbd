/*
 * Adapts a list of chip items to recycler rows: each row inflates a TextViewBaseBinding held by a
 * KeywordViewHolder, and binding pushes the item's KeywordItem into that layout.
 */
package show.grip.presentation.notificationsettings.keyword

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import notificationsettings.keyword.KeywordItem
import notificationsettings.keyword.KeywordViewHolder
import app.ui.binding.TextViewBaseBinding
import adapter.BindingViewHolder
import ui.widget.PagerListAdapter

class KeywordChipAdapter<T> : ItemListAdapter<KeywordChipAdapter.ChipItem<T>, RecyclerView.ViewHolder>(), PagerListAdapter<KeywordChipAdapter.ChipItem<T>> {

    interface ChipItem<T> {
        val itemId: Long
        val binding: KeywordItem
    }

    /**
     * With stable ids turned on, RecyclerView matches rows by this value, so items with an equal
     * itemId are treated as the same row.
     */
    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as BindingViewHolder<TextViewBaseBinding>)) {
            binding.setVariable(0, items[position].binding)
            // Applies the variable now instead of on the next frame, so a recycled row never draws
            // the previous item's data.
            binding.executePendingBindings()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KeywordViewHolder(
            TextViewBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
