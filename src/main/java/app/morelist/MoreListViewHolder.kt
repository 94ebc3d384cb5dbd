/*
 * Holds a more-list item binding and exposes the supplied click lambda as a (Long, String)
 * callback.
 */
package app.morelist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreListItemBinding
import app.factory3.ViewModelLambda

class MoreListViewHolder(
    val binding: MoreListItemBinding,
    onClickItem: ViewModelLambda
) : RecyclerView.ViewHolder(binding.root) {
    val clickListener: (Long, String) -> Unit =
        onClickItem
}
