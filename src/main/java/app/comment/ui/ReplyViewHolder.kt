package app.comment.ui

import androidx.recyclerview.widget.RecyclerView
import app.shorts.list.CalviRaListItemActions
import app.ui.binding5.StatsItemBinding

/**
 * Holds a reply row: the same binding and actions as CommentViewHolder, under its own type.
 */
class ReplyViewHolder(
  val binding: StatsItemBinding
  , val actions: CalviRaListItemActions,
) : RecyclerView.ViewHolder(binding.root) {
}
