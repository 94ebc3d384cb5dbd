/*
 * Shows game result rows in a list. Each row inflates the producer game result layout through data
 * binding, and onBindViewHolder fills it from the item at its position.
 */
package app.gameresult

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.factory.BindingViewHolder2
import app.ui.binding.TextPairBinding2
import show.grip.R

class GameResultAdapter : ItemListAdapter<GameResultAdapter.Item, GameResultAdapter.GameResultViewHolder>(), ui.widget.PagerListAdapter<GameResultAdapter.Item> {

    interface Item

    class GameResultViewHolder(viewBinding: TextPairBinding2) : BindingViewHolder2<TextPairBinding2>(viewBinding) {

        fun bind(item: ProducerGameResultItemViewModel) {
            binding.setTextViewModel(item)
            // Applies the new model at once, so a recycled row does not briefly keep the previous
            // item's values.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TextPairBinding2>(inflater, R.layout.producer_game_result_item_view, parent, false)
        return GameResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameResultViewHolder, position: Int) {
        // Every list item must be a ProducerGameResultItemViewModel; any other Item fails this
        // cast.
        val item = getItem(position) as ProducerGameResultItemViewModel
        holder.bind(item)
    }

}
