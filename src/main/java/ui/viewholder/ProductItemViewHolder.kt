/*
 * Uses an ExpandableItemBinding's root as the RecyclerView item view and keeps a handler that
 * takes an ExpandableListItem.
 */
package ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ExpandableItemBinding
import ui.model.ExpandableListItem

class ProductItemViewHolder(
    val viewBinding: ExpandableItemBinding,
    val onViewClicked: (ExpandableListItem) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root)
