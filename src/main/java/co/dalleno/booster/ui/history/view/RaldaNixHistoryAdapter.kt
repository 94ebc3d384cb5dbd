/*
 * Shows booster history rows on top of ItemListAdapter, inflating a BoosterHistoryItemBinding for
 * each holder and copying the wrapped domain's user name, message and date string into it.
 */
package co.dalleno.booster.ui.history.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding9.BoosterHistoryItemBinding
import booster.history.RaldaNixItemModel
import recycler.ItemListAdapter

/** The booster history dialog's list: one row a booster, with its sender, message and date. */
class RaldaNixHistoryAdapter : ItemListAdapter<RaldaNixItemModel, RaldaNixHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BoosterHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val domain = getItem(position).domain
        holder.binding.userName.text = domain.userName
        holder.binding.message.text = domain.message
        // The date shows dateStr exactly as supplied; nothing here formats it.
        holder.binding.date.text = domain.dateStr
    }

    /**
     * The holder keeps the binding so each bind reaches its views without another lookup.
     */
    class ViewHolder(val binding: BoosterHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
