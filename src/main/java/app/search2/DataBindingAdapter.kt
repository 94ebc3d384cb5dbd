/*
 * List adapter that inflates an AvatarCardBinding for each row and binds each item's content into
 * it through a data-binding variable. Row ids come from each item's itemId.
 */
package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import recycler.ItemListAdapter
import ui.widget.PagerListAdapter
import app.ui.binding.AvatarCardBinding
import adapter.BindingViewHolder

class DataBindingAdapter<T> :
    ItemListAdapter<DataBindingAdapter.Item<T>, BindingViewHolder<AvatarCardBinding>>(),
    PagerListAdapter<DataBindingAdapter.Item<T>> {

    interface Item<T> {
        val content: SearchSuggestionItem
        val itemId: Long
    }

    /**
     * Items with equal itemId values would share an id.
     */
    override fun getItemId(position: Int) = items[position].itemId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<AvatarCardBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AvatarCardBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<AvatarCardBinding>(binding) {}
    }

    override fun onBindViewHolder(holder: BindingViewHolder<AvatarCardBinding>, position: Int) {
        holder.binding.also {
            // CircleAvatarBinding's one variable (it notifies property 7 when set).
            it.setVariable(7, items[position].content)
            // Applying the bindings now, rather than on the next frame, keeps a recycled row from
            // briefly showing the previous item's content.
            it.executePendingBindings()
        }
    }
}
