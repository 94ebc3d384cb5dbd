/*
 * RecyclerView adapter for notice-category rows. Each row inflates a LabelBinding, and on bind it
 * is given the item at that position. Row ids come from each item's itemId.
 */
package notilist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemListAdapter
import ui.widget.PagerListAdapter
import app.factory.BindingViewHolder2
import app.ui.binding.LabelBinding

class NoticeCategoryAdapter : ItemListAdapter<NoticeCategoryAdapter.HasItemId, RecyclerView.ViewHolder>(), PagerListAdapter<NoticeCategoryAdapter.HasItemId> {

    /**
     * Ids reflect the item, not its position, so equal categories keep the same id after a
     * reorder.
     */
    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items must be NoticeCategoryItemViewModel instances, or these casts throw.
        // executePendingBindings applies the new model now rather than on the next frame, so a
        // reused row never shows the old category.
        val binding = (holder as NoticeCategoryViewHolder).binding
        binding.setItemModel(items[position] as NoticeCategoryItemViewModel)
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NoticeCategoryViewHolder(binding)
    }

    class NoticeCategoryViewHolder(binding: LabelBinding) :
        BindingViewHolder2<LabelBinding>(binding)

    interface HasItemId {
        val itemId: Long
    }
}
