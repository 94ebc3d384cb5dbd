/*
 * Renders point redemption history view states as list rows, letting ListAdapter diff each
 * submitted list. Rows count as the same item when their history ids match, and they are redrawn
 * when the view states differ under equals. Each row shows the title, the description, a month.day
 * date computed in UTC, the point amount and the unit. The amount and unit are tinted with the
 * adapter's brandColorTheme, which the fragment sets after each submitList.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstItemPointRedemptionHistoryBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import java.util.Calendar
import java.util.TimeZone

internal class PointRedemptionHistoryListAdapter :
    ListAdapter<
        PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState,
        PointRedemptionHistoryListAdapter.PointRedemptionHistoryViewHolder,
    >(diffUtil) {

    /**
     * Starts from the default config theme; assigning a new theme does not notify rows that are
     * already bound.
     */
    var brandColorTheme: BrandColorTheme = WelveViaConfig.getDefault().brandColorTheme

    companion object {
        private val diffUtil = object :
            DiffUtil.ItemCallback<PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState>() {
            override fun areItemsTheSame(
                oldItem: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState,
                newItem: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState,
            ): Boolean {
                // Matching on id lets an updated entry animate as a change instead of a removal
                // plus an insertion.
                return oldItem.pointRedemptionHistory.id == newItem.pointRedemptionHistory.id
            }

            override fun areContentsTheSame(
                oldItem: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState,
                newItem: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState,
            ): Boolean {
                // Relies on the view state's equals; without an override, only the same instance
                // counts as unchanged.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PointRedemptionHistoryViewHolder {
        val binding =
            BstItemPointRedemptionHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return PointRedemptionHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PointRedemptionHistoryViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Declared inner so that bind reads the adapter's current brandColorTheme.
     */
    inner class PointRedemptionHistoryViewHolder(private val binding: BstItemPointRedemptionHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewState: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState) {
            binding.titleTextView.text = viewState.pointRedemptionHistory.title
            binding.descriptionTextView.text = viewState.pointRedemptionHistory.description
            binding.dateTextView.text =
                viewState.pointRedemptionHistory.date.let {
                    val c = Calendar.getInstance()
                    // A fixed UTC zone keeps the shown day from shifting with the device's time
                    // zone.
                    c.timeZone = TimeZone.getTimeZone("UTC")
                    c.time = it
                    // Calendar.MONTH is zero-based, so 5 March gives 2 + 1 = 3, day 5, shown as
                    // "3.5" with no zero padding.
                    val month = c.get(Calendar.MONTH) + 1
                    val day = c.get(Calendar.DAY_OF_MONTH)
                    "$month.$day"
                }
            binding.pointAmountTextView.text = viewState.pointRedemptionHistory.pointAmount.toString()
            binding.pointUnitTextView.text = viewState.pointUnit

            // The color is resolved from the row's context on every bind.
            val primaryColor = brandColorTheme.getPrimaryColor(binding.root.context)
            binding.pointAmountTextView.setTextColor(primaryColor)
            binding.pointUnitTextView.setTextColor(primaryColor)
        }
    }
}
