/*
 * Keeps an animated-message binding for a RecyclerView row; the handler is assigned directly as
 * its Long-taking click function.
 */
package ui.click

import androidx.recyclerview.widget.RecyclerView
import ui.binding3.AnimatedMessageBinding
import webflow.dialog.WebDialogHandler

class ItemViewHolder(
    val binding: AnimatedMessageBinding,
    onClickItem: WebDialogHandler,
) : RecyclerView.ViewHolder(
    binding.root
) {
    val onClickItem: (Long) -> Unit = onClickItem
}
