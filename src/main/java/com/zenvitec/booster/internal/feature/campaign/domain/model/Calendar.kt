/*
 * Builds a month view as a flat list of dates. The view has three parts: trailing days of the
 * previous month that fill the first week, every day of the given month, and leading days of the
 * next month that complete the last week. Weeks start on Sunday, so `body` always holds a multiple
 * of seven dates. The `month` field is 1-based and is shifted to zero-based only for
 * `java.util.Calendar` calls, then shifted back in each `CalendarDate`.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.res.Resources
import com.zenvitec.booster.R

internal data class Calendar(
    val today: CalendarDate,
    val startDate: CalendarDate,
    val endDate: CalendarDate?,
    val calendarDescription: CalendarDescription,
    val firstHighlightedDate: List<CalendarDate>,
    val secondHighlightedDate: List<CalendarDate>,
    val highlightIconUrl: String?,
    val specialRewardDates: List<SpecialRewardDate>?,
    val month: Int,
    val year: Int,
) {
    /**
     * Grid cells in display order, computed once in `init`; the first cell falls in the Sunday
     * column.
     */
    val body: List<CalendarDate>

    init {
        // NOTE: Make month zero base
        val monthForCalendarLibrary = month - MONTH_CORRECTION
        val previousMonthDays = mutableListOf<CalendarDate>()
        val calendarForPreviousMonthDays = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.YEAR, year)
            set(java.util.Calendar.MONTH, monthForCalendarLibrary)
            set(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        // Number of leading cells before the 1st: Sunday gives 0 and Saturday gives 6, so a month
        // starting on Wednesday (DAY_OF_WEEK 4) gets 3.
        val dayOfWeek = calendarForPreviousMonthDays.get(java.util.Calendar.DAY_OF_WEEK) - 1
        // The weekday must be read before this step, because `add` moves the date back a month and
        // rolls the year too (January 2024 becomes December 2023).
        calendarForPreviousMonthDays.add(java.util.Calendar.MONTH, -1)
        val previousMonth = calendarForPreviousMonthDays.get(java.util.Calendar.MONTH)
        val previousYear = calendarForPreviousMonthDays.get(java.util.Calendar.YEAR)
        val previousMonthMaxDay =
            calendarForPreviousMonthDays.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        // Takes the last `dayOfWeek` days of the previous month, e.g. max 31 and 3 leading cells
        // give 29..31; with 0 the range 32..31 is empty.
        for (previousMonthDay in ((previousMonthMaxDay - dayOfWeek + 1)..previousMonthMaxDay)) {
            previousMonthDays += CalendarDate(
                year = previousYear,
                month = previousMonth + MONTH_CORRECTION,
                day = previousMonthDay,
            )
        }

        val monthDays = mutableListOf<CalendarDate>()
        with(
            java.util.Calendar.getInstance().apply {
                set(java.util.Calendar.YEAR, year)
                set(java.util.Calendar.MONTH, monthForCalendarLibrary)
                set(java.util.Calendar.DAY_OF_MONTH, 1)
            },
        ) {
            val calendarYear = get(java.util.Calendar.YEAR)
            val calendarMonth = get(java.util.Calendar.MONTH)

            // The actual maximum counts leap years, so February 2024 yields 29 days.
            val maxDayOfMonth = getActualMaximum(java.util.Calendar.DATE)
            for (day in (1..maxDayOfMonth)) {
                monthDays += CalendarDate(
                    year = calendarYear,
                    month = calendarMonth + MONTH_CORRECTION,
                    day = day,
                )
            }
        }

        val nextMonthDays = mutableListOf<CalendarDate>()
        val calendarForNextMonthDays = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.YEAR, year)
            set(java.util.Calendar.MONTH, monthForCalendarLibrary)
            set(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        val maxDayOfThisMonth =
            calendarForNextMonthDays.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        // Pads the last week to seven cells, e.g. 3 leading + 31 days = 34, 34 % 7 = 6, 7 - 6 = 1
        // cell; the outer % 7 turns a full week (35 cells) into 0 instead of 7.
        val numberOfNextMonthToDisplay =
            (7 - (dayOfWeek + maxDayOfThisMonth) % 7) % 7
        // The month's length is read before this shift, since `add` changes the month the calendar
        // points to.
        calendarForNextMonthDays.add(java.util.Calendar.MONTH, 1)
        val nextMonth = calendarForNextMonthDays.get(java.util.Calendar.MONTH)
        val nextYear = calendarForNextMonthDays.get(java.util.Calendar.YEAR)
        for (nextMonthDay in (1..numberOfNextMonthToDisplay)) {
            nextMonthDays += CalendarDate(
                year = nextYear,
                month = nextMonth + MONTH_CORRECTION,
                day = nextMonthDay,
            )
        }

        body = previousMonthDays + monthDays + nextMonthDays
    }

    fun getDayOfWeek(resources: Resources) = resources.getStringArray(
        R.array.bst_calendar_day_of_week,
    ).asList()

    companion object {
        // Converts between the 1-based months of `CalendarDate` and the zero-based months of
        // `java.util.Calendar`.
        const val MONTH_CORRECTION = 1
    }
}
