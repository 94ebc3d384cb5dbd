/*
 * Shows paged shorts as rows of cover images. PagingDataAdapter uses DIFF to decide which rows to
 * update, onCreateViewHolder inflates one SingleImageBinding per row, and onBindViewHolder loads
 * the cover with Glide and wires the tap.
 */
package co.dalleno.shorts.ui.list.user.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SingleImageBinding
import com.bumptech.glide.Glide
import shorts.usecase.ShortsKeyDomain

/**
 * The user shorts list's paged rows: each shorts' cover image; a tap goes to onShortsClick with its position.
 */
class CalviRaListRequestAdapter(
    private val navControllerProvider: () -> NavController,
    private val onShortsClick: (ShortsKeyDomain, Int) -> Unit,
) : PagingDataAdapter<ShortsKeyDomain, CalviRaListRequestAdapter.CoverViewHolder>(DIFF) {

    class CoverViewHolder(val binding: SingleImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder =
        CoverViewHolder(SingleImageBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        /**
         * getItem gives null for a placeholder not yet loaded, and such a row keeps whatever image
         * and listener it was last bound with.
         */
        val item = getItem(position) ?: return
        Glide.with(holder.binding.image).load(item.coverUrl).into(holder.binding.image)
        /**
         * bindingAdapterPosition is read at tap time, so the index reflects any shifts since
         * binding; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
         */
        holder.binding.root.setOnClickListener { onShortsClick(item, holder.bindingAdapterPosition) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ShortsKeyDomain>() {
            // Rows with the same shortsId are treated as one item, and equals then decides whether
            // that row is rebound.
            override fun areItemsTheSame(oldItem: ShortsKeyDomain, newItem: ShortsKeyDomain) = oldItem.shortsId == newItem.shortsId
            override fun areContentsTheSame(oldItem: ShortsKeyDomain, newItem: ShortsKeyDomain) = oldItem == newItem
        }
    }
}
