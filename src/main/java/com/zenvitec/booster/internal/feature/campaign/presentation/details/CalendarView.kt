/*
 * Builds a month-style calendar in a grid: a header row of weekday labels, one cell per date in
 * the calendar body, then trailing dates until 42 date cells are placed. Each date cell is stored
 * in cellsByDate so later passes can find it by date and decorate it: today's stroke and label,
 * then icons and strokes for the second highlighted dates, then reward icons and labels, and last
 * the background fills for the first highlighted dates. The grid's old views are removed at the
 * start, so renderView can be called again with new data.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate

internal class CalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: BstCalendarViewBinding = BstCalendarViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    /**
     * Keyed by date so decoration passes reach a cell directly; trailing cells are stored too, so
     * a highlighted date in that tail is still decorated.
     */
    private val cellsByDate = LinkedHashMap<CalendarDate, CalendarCell>()
    private val cellSize: Int = getCellSize()

    /**
     * Splits the whole screen width, not this view's width, into eleven with integer division, so
     * a 1080 px wide screen gives 98 px cells.
     */
    private fun getCellSize(): Int = (Resources.getSystem().displayMetrics.widthPixels) / 11

    fun renderView(calendar: Calendar, primaryColor: Int, secondPrimaryColor: Int) {
        binding.gridLayout.removeAllViews()
        val dayOfWeek = calendar.getDayOfWeek(resources)

        dayOfWeek.forEach { day ->
            CalendarCell(context).apply {
                bindText(day)
                setSize(cellSize)
                bindCalendarHeader()
                binding.gridLayout.addView(this)
            }
        }

        val dates = calendar.body
        val startDate = calendar.startDate
        val endDate = calendar.endDate

        dates.forEach { date ->
            CalendarCell(context).apply {
                bindCalendarDate(date, startDate, endDate)
                setSize(cellSize)
                binding.gridLayout.addView(this)
                cellsByDate[date] = this
            }
        }

        // last() throws if the body is empty, so the calendar must hold at least one date.
        val lastDate = dates.last()
        // 42 is six weeks of seven days; a 35-date body leaves 7 trailing cells, and 42 or more
        // leaves none because the range below is then empty.
        val lastDateGap = 42 - dates.size
        val nextDate = lastDate.nextDate()

        // Fill the remaining cells of the 6-week grid with the following days
        for (i in 0 until lastDateGap) {
            CalendarCell(context).apply {
                val date = nextDate.copy(day = nextDate.day + i)
                bindCalendarDate(date, startDate, endDate)
                setSize(cellSize)
                binding.gridLayout.addView(this)
                cellsByDate[date] = this
            }
        }

        // The weekday header row plus six rows for the 42 date cells.
        binding.gridLayout.rowCount = 7

        val today = calendar.today
        val todayLabel = resources.getString(R.string.bst_calendar_today_text)
        cellsByDate[today]?.addBottomText(todayLabel, primaryColor)
        cellsByDate[today]?.highlightStroke(primaryColor)
        val firstHighlightedDates = calendar.firstHighlightedDate
        val secondHighlightedDates = calendar.secondHighlightedDate
        val highlightIconUrl = calendar.highlightIconUrl

        // Runs after today's marking, so if today is in this list its stroke and label are redrawn
        // in secondPrimaryColor. Dates after endDate are skipped; a null endDate skips none.
        secondHighlightedDates.forEach { date ->
            val isDateAfterCampaignEnd = endDate?.run { date.isAfterOf(endDate) } ?: false
            if (isDateAfterCampaignEnd) return@forEach

            cellsByDate[date]?.addIcon(highlightIconUrl = highlightIconUrl)

            if (date != today) {
                // Alpha 50 of 255 gives a faint stroke in the primary hue.
                val strokeColor = ColorUtils.setAlphaComponent(primaryColor, 50)
                cellsByDate[date]?.highlightStroke(strokeColor)
            } else {
                val secondTodayLabel = resources.getString(R.string.bst_calendar_today_text)
                cellsByDate[today]?.highlightStroke(secondPrimaryColor)
                cellsByDate[today]?.addBottomText(secondTodayLabel, secondPrimaryColor)
            }
        }

        // A null list skips this pass; today's reward label uses primaryColor instead of the
        // supportive text color.
        calendar.specialRewardDates?.forEach { specialRewardDate ->
            val isDateAfterCampaignEnd =
                endDate?.run { specialRewardDate.date.isAfterOf(endDate) } ?: false
            if (isDateAfterCampaignEnd) return@forEach

            cellsByDate[specialRewardDate.date]?.addIcon(highlightIconUrl = specialRewardDate.iconUrl)

            if (specialRewardDate.date != today) {
                cellsByDate[specialRewardDate.date]?.addBottomText(
                    specialRewardDate.label,
                    ContextCompat.getColor(context, R.color.bst_text_supportive)
                )
            } else {
                cellsByDate[specialRewardDate.date]?.addBottomText(
                    specialRewardDate.label,
                    primaryColor
                )
            }
        }

        // Applied last; dates in both lists get secondPrimaryColor. No endDate check is made here.
        firstHighlightedDates.forEach { date ->
            if (secondHighlightedDates.contains(date)) {
                cellsByDate[date]?.highlightBackground(secondPrimaryColor)
            } else {
                cellsByDate[date]?.highlightBackground(primaryColor)
            }
        }
    }
}
