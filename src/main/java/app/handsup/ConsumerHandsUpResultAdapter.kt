/*
 * Binds hands-up result rows to recycler views. onCreateViewHolder ignores viewType and always
 * wraps a fresh TextPairBinding in a ConsumerHandsUpViewHolder. onBindViewHolder sets the item at
 * the position as that binding's viewModel.
 */
package app.handsup

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.factory.BindingViewHolder2
import app.ui.binding.ItemCardBindingBase as TextPairBinding

class ConsumerHandsUpResultAdapter : ItemListAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ConsumerHandsUpViewHolder(
            TextPairBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ConsumerHandsUpViewHolder).binding
        // Both casts throw ClassCastException unless the item is a
        // ConsumerHandsUpResultItemViewModel. An item that only implements ConsumerHandsUpItem
        // passes the first cast and fails the second.
        binding.viewModel = items
            .get(position)
            .let { it as ConsumerHandsUpItem }
            .let { it as ConsumerHandsUpResultItemViewModel }
        binding.Y()
    }

    interface ConsumerHandsUpItem

    class ConsumerHandsUpViewHolder(
        binding: TextPairBinding
    ) : BindingViewHolder2<TextPairBinding>(binding)
}
