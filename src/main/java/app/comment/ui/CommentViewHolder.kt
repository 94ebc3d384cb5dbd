/*
 * Holds a comment row's binding and the item-action callbacks that CommentClickListener calls
 * through holder.actions.
 */
package app.comment.ui

import androidx.recyclerview.widget.RecyclerView
import app.shorts.list.CalviRaListItemActions
import app.ui.binding5.StatsItemBinding

class CommentViewHolder(
    val binding: StatsItemBinding
    , val actions: CalviRaListItemActions,
) : RecyclerView.ViewHolder(binding.root) {
}
