package app.diceresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.factory.BindingViewHolder2
import recycler.ItemListAdapter
import app.ui.binding.IconTextBinding

class DiceResultAdapter : ItemListAdapter<DiceResultAdapter.DiceResultItem, RecyclerView.ViewHolder>() {

    interface DiceResultItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = IconTextBinding.inflate(layoutInflater, parent, false)

        return DiceResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DiceResultViewHolder
        val viewModel = items[position] as DiceResultItemViewModel
        val binding = viewHolder.binding

        binding.setIconModel(viewModel)
        binding.executePendingBindings()
    }

    class DiceResultViewHolder(binding: ViewDataBinding) : BindingViewHolder2<IconTextBinding>(binding)
}
