package app.gameresult

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.factory.BindingViewHolder
import app.ui.binding.TextPairBinding

class GameResultAdapter : ItemListAdapter<GameResultAdapter.Item, GameResultAdapter.GameResultViewHolder>() {

    interface Item

    /**
     * Binds through data binding; executePendingBindings applies values right away so recycled
     * rows do not show stale data.
     */
    class GameResultViewHolder(viewBinding: TextPairBinding) : BindingViewHolder<TextPairBinding>(viewBinding) {

        fun bind(item: ProducerGameResultItemViewModel) {
            binding.viewModel = item
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextPairBinding.inflate(inflater, parent, false)
        return GameResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameResultViewHolder, position: Int) {
        // Every item in this adapter must be a ProducerGameResultItemViewModel; any other Item
        // type throws ClassCastException.
        val item = getItem(position) as ProducerGameResultItemViewModel
        holder.bind(item)
    }

}
