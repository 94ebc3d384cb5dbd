/*
 * Shows BenefitItem options as plain TextViews through a ListAdapter, which diffs each submitted
 * list first by id and then by whole-item equality.
 */
package benefitadapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import benefititem.BenefitItem

/** The recommend-benefit options, one text each; a tap passes the item's position to [onClick]. */
class BenefitAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<BenefitItem, BenefitAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = item.text
        /**
         * The selected look comes only from the item; the adapter keeps no selection of its own.
         */
        holder.textView.isSelected = item.selected
        /**
         * The position is read when the tap happens, not at bind time, so a row moved by a later
         * diff reports where it is now.
         */
        holder.textView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BenefitItem>() {
            // The same id means the same row; data class equality compares id, text and selected,
            // so flipping selected rebinds just that row.
            override fun areItemsTheSame(oldItem: BenefitItem, newItem: BenefitItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: BenefitItem, newItem: BenefitItem) = oldItem == newItem
        }
    }
}
