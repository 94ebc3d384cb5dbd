/*
 * Keeps a rounded-image binding for a RecyclerView row; the handler is assigned directly as its
 * Long-taking click function, without wrapping.
 */
package ui.click

import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.ProductExhibitionCallbackHandler
import ui.binding3.RoundedImageBinding

class PriceItemViewHolder(
    val binding: RoundedImageBinding,
    onClickItem: ProductExhibitionCallbackHandler,
) : RecyclerView.ViewHolder(
    binding.root
) {
    val onClickItem: (Long) -> Unit = onClickItem
}
