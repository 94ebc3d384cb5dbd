/*
 * Keeps a rounded-icon binding for a RecyclerView row, wraps the callback as a Long-taking click
 * lambda, and holds a Glide request manager tied to the row's view.
 */
package ui.click

import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.UiCallback
import com.bumptech.glide.Glide
import ui.binding3.RoundedIconBinding

class ClickHandlerHolder(val binding: RoundedIconBinding, onClickItem: UiCallback

) : RecyclerView.ViewHolder(binding.root) {
    val onClickItem: (Long) -> Unit = { onClickItem(it) }
    val requestManager = Glide.with(binding.root)
}
