/*
 * Turns each row's kind into a view type, inflates the matching data-binding layout for it, and on
 * bind hands the row to that binding as its view model or description before flushing the binding.
 * Adapter ids come from the rows themselves. The companion ThemedListStyle is a diff callback that
 * tells rows apart by kind and id.
 */
package comment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import adapter.BindingViewHolder
import app.model4.ItemViewState
import app.model4.ItemViewStateB
import app.ui.binding.PostItemBinding
import app.ui.binding.PostItemBinding2
import show.grip.R
import ui.widget.PagerListAdapter

/**
 * The comment list's adapter: COMMENT rows ([CommentItem]) on comment_item_view_comment, REPLY rows
 * ([ReplyItem]) on comment_item_view_reply. The list binding feeds it through [PagerListAdapter].
 */
class ThemedListAdapter(diffCallback: DiffUtil.ItemCallback<CommentListItemTypes.CommentRow>) :
    ListAdapter<CommentListItemTypes.CommentRow, BindingViewHolder<*>>(diffCallback),
    PagerListAdapter<CommentListItemTypes.CommentRow> {

    /** The row kind's ordinal is the view type; onCreateViewHolder turns it back through entries. */
    override fun getItemViewType(position: Int) = getItem(position).getItemType().ordinal

    /**
     * Adapter ids are the rows' own ids, so a comment and a reply that carry the same id get the
     * same adapter id.
     */
    override fun getItemId(position: Int) = getItem(position).getItemId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] reverses the ordinal from getItemViewType: REPLY has ordinal 1 and
        // maps back to REPLY. Because this when is an expression, adding a kind needs a new branch
        // here or the code will not compile.
        return when (CommentListItemTypes.ContentTagViewModelFactory.entries[viewType]) {
            CommentListItemTypes.ContentTagViewModelFactory.COMMENT -> BindingViewHolder(
                PostItemBinding(null, inflater.inflate(R.layout.comment_item_view_comment, parent, false))
            )
            CommentListItemTypes.ContentTagViewModelFactory.REPLY -> BindingViewHolder(
                PostItemBinding2(null, inflater.inflate(R.layout.comment_item_view_reply, parent, false))
            )
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)
        // The cast follows the binding, so a COMMENT row must be an ItemViewState and a REPLY row
        // an ItemViewStateB, or the cast throws.
        when (val binding = holder.binding) {
            is PostItemBinding -> binding.setViewModel(item as ItemViewState)
            is PostItemBinding2 -> binding.setDescription(item as ItemViewStateB)
        }
        // Runs the pending binding now rather than on the next frame, so the recycled row's views
        // are updated before it is drawn.
        holder.binding.executePendingBindings()
    }

    /** Rows are the same row when kind and item id match; contents are compared by equality. */
    companion object ThemedListStyle : DiffUtil.ItemCallback<CommentListItemTypes.CommentRow>() {
        /**
         * Matching kind as well as id keeps a COMMENT and a REPLY that both carry id 7 as two
         * separate rows.
         */
        override fun areItemsTheSame(
            oldItem: CommentListItemTypes.CommentRow,
            newItem: CommentListItemTypes.CommentRow
        ): Boolean = oldItem.getItemType() == newItem.getItemType() && oldItem.getItemId() == newItem.getItemId()

        /**
         * When this returns true, DiffUtil keeps the row as it is and does not bind it again.
         */
        override fun areContentsTheSame(
            oldItem: CommentListItemTypes.CommentRow,
            newItem: CommentListItemTypes.CommentRow
        ): Boolean = oldItem == newItem
    }
}
