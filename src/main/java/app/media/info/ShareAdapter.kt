/*
 * Shows a list of MediaItemInfo entries. onCreateViewHolder wraps a fresh ImageBinding in
 * BindingViewHolder2, and onBindViewHolder passes the item at the bound position to that binding's
 * setData.
 */
package app.media.info

import app.factory.BindingViewHolder2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemListAdapter
import ui.binding2.ImageBinding

class ShareAdapter : ItemListAdapter<MediaItemInfo, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder2<ImageBinding>).run {
            val item = items[position]
            binding.setData(item)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false lets RecyclerView attach the row itself, so the inflater does not add it
        // to parent.
        val binding = ImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder2(binding)
    }

}
