/*
 * Turns a list of Calendar months into full-width pages, each a CalendarView rendered with the two
 * colors given to the adapter, and diffs them by comparing whole Calendar values.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar

/**
 * CalendarSequenceAdapter is responsible for 2 main tasks:
 * - Adapt the data holder class [Calendar] into calendar views
 * - Calendars will be set in horizontal scroll view and users are able to scroll around the sequence
 */
internal class CalendarSequenceAdapter(val primaryColor: Int, val secondPrimaryColor: Int) :
    ListAdapter<Calendar, CalendarSequenceAdapter.CalendarSequenceViewHolder>(
        CalendarSequenceAdapter.CalendarSequenceItemDiffCallback(),
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarSequenceViewHolder {
        // Full width with wrapped height, so one month fills the horizontal row at a time.
        val calendarView = CalendarView(parent.context)
        calendarView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return CalendarSequenceViewHolder(calendarView)
    }

    /**
     * Every rebind re-renders the whole month through renderView.
     */
    override fun onBindViewHolder(holder: CalendarSequenceViewHolder, position: Int) {
        val calendar = getItem(position)
        holder.bind(calendar)
    }

    /**
     * Inner so that bind can read the adapter's two colors.
     */
    inner class CalendarSequenceViewHolder(private val calendarView: CalendarView) :
        RecyclerView.ViewHolder(calendarView) {
        fun bind(calendar: Calendar) {
            calendarView.renderView(calendar, primaryColor, secondPrimaryColor)
        }
    }

    /**
     * Both checks use ==, so a Calendar whose value changes counts as a different item and is
     * replaced rather than updated in place.
     */
    class CalendarSequenceItemDiffCallback : DiffUtil.ItemCallback<Calendar>() {
        override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
            return oldItem == newItem
        }
    }
}
