/*
 * Holds a gradient text binding, whose root is the item view, and a RecommendItem callback.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GradientTextBinding
import recommend.RecommendItem

class ClickableViewHolder(
    val binding: GradientTextBinding,
    val onClickItem: (RecommendItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
