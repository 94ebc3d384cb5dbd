/*
 * Adapts a list of review-history rows to RecyclerView: each row binds a header model and a card
 * model taken from a ReviewHistoryItemViewModel, and row ids come from the StableIdItem contract.
 * Creating a holder also sets up the nested tag list with its own adapter and spacing decoration,
 * so that setup runs once per holder rather than on every bind.
 */
package app.review.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CaptureInfoBinding as ItemReviewHistoryBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.factory.BindingViewHolder2
import recycler.ItemListAdapter
import app.common2.DensityUtils
import profile.adapter.ProfileImageAdapter

class ReviewHistoryAdapter :
    ItemListAdapter<ReviewHistoryAdapter.StableIdItem, ReviewHistoryAdapter.ViewHolder>() {

    override fun getItemId(position: Int): Long = items[position].getItemId()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items are typed as StableIdItem but must be ReviewHistoryItemViewModel; any other item
        // throws ClassCastException here.
        val viewModel = items[position] as ReviewHistoryItemViewModel
        val binding = holder.binding
        binding.setModeViewModel(viewModel.headerModel)
        binding.setResultViewModel(viewModel.cardModel)
        // Applies the bindings now rather than on the next frame, so the recycled row is measured
        // with the new data.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReviewHistoryBinding.inflate(inflater, parent, false)
        val recyclerView = binding.includedCaptureView.tagList
        recyclerView.adapter = ProfileImageAdapter()
        val lookup = GridSpaceLookup()
        val spacing = DensityUtils.dpToPx(-8)
        lookup.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(spacing))
        val none = SpacingItemDecoration.defaultSpaceInfo
        lookup.putSpaceInfo(-1, -101, none)
        lookup.putSpaceInfo(-101, -1, none)
        recyclerView.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(lookup, false))
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemReviewHistoryBinding) : BindingViewHolder2<ItemReviewHistoryBinding>(binding)

    interface StableIdItem {
        fun getItemId(): Long
    }
}
