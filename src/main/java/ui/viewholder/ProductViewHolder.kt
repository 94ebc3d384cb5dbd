/*
 * Uses an ExpandableDetailBinding's root as the item view and keeps a handler that takes an
 * ExpandableListItem.
 */
package ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ExpandableDetailBinding
import ui.model.ExpandableListItem

class ProductViewHolder(
    val viewBinding: ExpandableDetailBinding,
    val onViewClicked: (ExpandableListItem) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root)
