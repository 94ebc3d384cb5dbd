/*
 * Renders a horizontal, page-snapping strip of month calendars running from the start date to the
 * end date, or to today when no end date is set. renderView fills the month title, legend swatches
 * and description, builds one Calendar copy per month, hands them to CalendarSequenceAdapter and
 * scrolls to today's month using getMonthIndex. The previous and next buttons scroll the strip by
 * a fixed dp width. The title and the button tints are refreshed whenever scrolling settles, with
 * the buttons greyed at the first and last page.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvitec.booster.R as AppResources
import com.zenvitec.booster.databinding.BstCalendarSequenceViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import androidx.core.content.ContextCompat as ContextColors
internal class CalendarSequenceView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = BstCalendarSequenceViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val backgroundColor = ContextColors.getColor(context, AppResources.color.bst_background_default)

    init {
        // PagerSnapHelper settles each scroll on a single page, so the first visible item after
        // idle is the page being shown.
        PagerSnapHelper().attachToRecyclerView(binding.calendarRecyclerView)
        binding.calendarRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun renderView(calendar: Calendar, primaryColor: Int, secondPrimaryColor: Int) {
        val month = calendar.month

        binding.monthTextView.text = context.getString(AppResources.string.bst_calendar_month_format, month.toString())
        (binding.todayLegendView.background as GradientDrawable).apply {
            setStroke(CalendarCell.STROKE_WIDTH, primaryColor)
            setColor(backgroundColor)
        }

        (binding.attendanceLegendView.background as GradientDrawable).apply {
            setColor(primaryColor)
            setStroke(CalendarCell.STROKE_WIDTH, primaryColor)
        }
        val calendarDescription = calendar.calendarDescription
        binding.leadingDescriptionTextView.text = calendarDescription.leadingText
        binding.trailingDescriptionTextView.text = calendarDescription.trailingText
        binding.trailingDescriptionTextView.setTextColor(primaryColor)

        val today = calendar.today
        // With no end date the strip ends at today's month.
        val endDate = calendar.endDate ?: today
        // Months counted from year 0, so a range of months can be walked with one index
        val startCursor = calendar.startDate.run {
            year * 12 + this.month
        }
        val endCursor = endDate.run {
            year * 12 + this.month
        }

        val calendars = mutableListOf<Calendar>()
        // The range is inclusive: start cursor 47 (year 3, month 11) to end cursor 50 (year 4,
        // month 2) yields four pages.
        for (cursor in startCursor..endCursor) {
            val targetMonth = cursor % 12
            val year = cursor / 12
            calendars.add(
                calendar.copy(
                    month = if (targetMonth == 0) 12 else targetMonth,
                    year = if (targetMonth == 0) year - 1 else year,
                ),
            )
        }
        // With one month there is nowhere to scroll, so both arrows are hidden.
        if (calendars.size == 1) {
            binding.previousMonthButton.visibility = View.GONE
            binding.nextMonthButton.visibility = View.GONE
        }

        val adapter = CalendarSequenceAdapter(primaryColor, secondPrimaryColor)
        binding.calendarRecyclerView.adapter = adapter
        adapter.submitList(calendars)
        // The strip starts on today's month rather than the first page.
        binding.calendarRecyclerView.scrollToPosition(getMonthIndex(calendar))

        binding.calendarRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = binding.calendarRecyclerView.layoutManager as LinearLayoutManager
                        val itemPosition = layoutManager.findFirstVisibleItemPosition()
                        // A value of -1 means no item is laid out, and the title and tints are
                        // left as they were.
                        if (itemPosition == -1) {
                            return
                        }
                        binding.monthTextView.text =
                            context.getString(AppResources.string.bst_calendar_month_format, calendars[itemPosition].month.toString())
                        // The previous arrow is greyed at the first page and the next arrow at the
                        // last; otherwise both use the primary color.
                        if (itemPosition == 0) {
                            binding.previousMonthButton.setColorFilter(ContextColors.getColor(context, AppResources.color.bst_text_disabled))
                        } else {
                            binding.previousMonthButton.setColorFilter(primaryColor)
                        }
                        if (itemPosition == calendars.size - 1) {
                            binding.nextMonthButton.setColorFilter(ContextColors.getColor(context, AppResources.color.bst_text_disabled))
                        } else {
                            binding.nextMonthButton.setColorFilter(primaryColor)
                        }
                    }
                }
            },
        )
        // The listener only runs after a scroll, so the arrow tints for the starting page are set
        // here using the same rule.
        if (getMonthIndex(calendar) != 0) {
            binding.previousMonthButton.setColorFilter(primaryColor)
        } else {
            binding.previousMonthButton.setColorFilter(ContextColors.getColor(context, AppResources.color.bst_text_disabled))
        }
        binding.previousMonthButton.setOnClickListener {
            // Scrolls by a fixed dp distance converted to pixels, and the snap helper then settles
            // on the nearest page.
            binding.calendarRecyclerView.smoothScrollBy(ViewUtils.getPixelFromDp(context, -ViewUtils.DEFAULT_CALENDAR_SCROLL_WIDTH).toInt(), 0)
        }
        if (getMonthIndex(calendar) == binding.calendarRecyclerView.adapter?.itemCount?.let { it - 1 }) {
            binding.nextMonthButton.setColorFilter(ContextColors.getColor(context, AppResources.color.bst_text_disabled))
        } else {
            binding.nextMonthButton.setColorFilter(primaryColor)
        }
        binding.nextMonthButton.setOnClickListener {
            binding.calendarRecyclerView.smoothScrollBy(ViewUtils.getPixelFromDp(context, ViewUtils.DEFAULT_CALENDAR_SCROLL_WIDTH).toInt(), 0)
        }
    }

    companion object {
        /**
         * Gives the zero-based page of today's month: with today at year 4, month 2 and the start
         * at year 3, month 11, the result is 12 + 2 - 11 = 3.
         */
        internal fun getMonthIndex(calendar: Calendar): Int {
            return (calendar.today.year - calendar.startDate.year) * 12 + calendar.today.month - calendar.startDate.month
        }
    }
}
