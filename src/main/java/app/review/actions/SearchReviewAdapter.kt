/*
 * Shows search-result reviews in a RecyclerView. Every row inflates the same review feed layout
 * and binds the row's SearchReviewItemViewModel through its userViewModel. Each row's stable id
 * comes from the ItemIdentifiable contract.
 */
package app.review.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.factory.BindingViewHolder2
import app.model4.ReviewFeedInflater
import app.ui.binding.ContentStateBinding
import recycler.ItemListAdapter
import ui.widget.PagerListAdapter

class SearchReviewAdapter : ItemListAdapter<Any, RecyclerView.ViewHolder>(), PagerListAdapter<Any> {

    interface ItemIdentifiable {
        fun getItemId(): Long
    }
    /**
     * Every item must implement ItemIdentifiable, or this cast throws; review rows return their
     * reviewSeq.
     */
    override fun getItemId(position: Int): Long {
        return (items[position] as ItemIdentifiable).getItemId()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ReviewFeedInflater.inflateReviewFeed(layoutInflater, parent)
        return SearchReviewViewHolder(binding)
    }

    class SearchReviewViewHolder(
        binding: ContentStateBinding
    ) : BindingViewHolder2<ContentStateBinding>(binding)

    /**
     * Both casts assume this adapter's own holders and SearchReviewItemViewModel items.
     * executePendingBindings applies the new model at once rather than on the next frame.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchReviewViewHolder
        val item = items[position] as SearchReviewItemViewModel
        holder.binding.setViewModel(item.userViewModel)
        holder.binding.executePendingBindings()
    }
}
