package app.review.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemReviewHistoryBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.factory.BindingViewHolder
import recycler.ItemListAdapter
import app.util.DisplayUtils
import profile.adapter.ProfileImageAdapter

class ReviewHistoryAdapter :
    ItemListAdapter<ReviewHistoryAdapter.StableIdItem, ReviewHistoryAdapter.ViewHolder>() {

    /**
     * The id comes from the item itself, so it stays with the item across reorders.
     */
    override fun getItemId(position: Int): Long = items[position].getItemId()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every item is cast to ReviewHistoryItemViewModel, so any other StableIdItem in the list
        // throws on bind.
        val viewModel = items[position] as ReviewHistoryItemViewModel
        val binding = holder.binding
        binding.headerModel = viewModel.headerModel
        binding.cardModel = viewModel.cardModel
        // Applies the bindings at once so a recycled row never shows the previous item's data.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReviewHistoryBinding.inflate(inflater, parent, false)
        val recyclerView = binding.reviewFeedViewBinding.mediaRecyclerView
        recyclerView.adapter = ProfileImageAdapter()
        val lookup = GridSpaceLookup()
        // A negative spacing of 8 dp pulls adjacent media cells together.
        val spacing = DisplayUtils.dpToPx(-8)
        lookup.set(-101, -101, SpacingItemDecoration.Spacing(spacing))
        val none = SpacingItemDecoration.NONE
        // A NONE entry for each pair that contains -1 overrides the -8 dp spacing there.
        lookup.set(-1, -101, none)
        lookup.set(-101, -1, none)
        recyclerView.addItemDecoration(SpacingItemDecoration(lookup, false))
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemReviewHistoryBinding) : BindingViewHolder<ItemReviewHistoryBinding>(binding)

    interface StableIdItem {
        fun getItemId(): Long
    }
}
