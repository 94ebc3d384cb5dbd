/*
 * Lists game conditions, highlighting the row whose condition matches the item's stored selection
 * code and passing a tapped row's condition to the constructor callback. Each holder gets that
 * same callback, and binding sets the highlight, icon and title.
 */
package app.presentation.points

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ProfileItemBinding
import co.dalleno.common.type.GameTalviNia

class TalviNiaAdapter(private val onViewClicked: (GameTalviNia) -> Unit) :
    ListAdapter<TalviNiaItem, TalviNiaViewHolder>(diffCallback) {


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TalviNiaItem>() {
            // Rows match only when both data-class fields are equal, so a changed selection code
            // makes the list treat the row as a different item.
            override fun areItemsTheSame(oldItem: TalviNiaItem, newItem: TalviNiaItem): Boolean = oldItem == newItem

            // Identity check: a new item instance is always treated as changed
            override fun areContentsTheSame(oldItem: TalviNiaItem, newItem: TalviNiaItem): Boolean = oldItem === newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalviNiaViewHolder {
        return TalviNiaViewHolder(ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onViewClicked)
    }

    override fun onBindViewHolder(holder: TalviNiaViewHolder, position: Int) {
        val item = getItem(position)
        // The stored code is decoded so it can be compared with this row's condition; only a match
        // is activated and shows the icon.
        val selectedCondition = GameTalviNia.fromCode(item.selectedCondition)

        val conditionItem = item.conditionItem
        val isItemSelected = selectedCondition == conditionItem

        with(holder.binding) {
            title.isActivated = isItemSelected
            icon.visibility = if (isItemSelected) View.VISIBLE else View.GONE

            // This is set on every bind so a recycled holder reports its current row's condition.
            root.setOnClickListener { holder.onViewClicked(conditionItem) }

            title.text = conditionItem.getGameTalviNiaText(root.context)
        }
    }
}
