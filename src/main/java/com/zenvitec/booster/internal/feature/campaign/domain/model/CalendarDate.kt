/*
 * Holds a calendar date as 1-based year, month and day. It compares dates field by field, steps
 * one day ahead through `java.util.Calendar`, and builds dates from "yyyy-MM-dd" text or from the
 * current GMT date.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.library.date.isDateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal data class CalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
) {
    /**
     * Compares year, then month, then day; two equal dates return false here and in `isBeforeOf`.
     */
    fun isAfterOf(date: CalendarDate): Boolean {
        return this.year > date.year ||
            (this.year == date.year && this.month > date.month) ||
            (this.year == date.year && this.month == date.month && this.day > date.day)
    }

    fun isBeforeOf(date: CalendarDate): Boolean {
        return this.year < date.year ||
            (this.year == date.year && this.month < date.month) ||
            (this.year == date.year && this.month == date.month && this.day < date.day)
    }

    /**
     * `Calendar` handles the rollover, so 2023-12-31 becomes 2024-01-01; the month is made
     * zero-based going in and 1-based coming out.
     */
    fun nextDate(): CalendarDate {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, this@CalendarDate.year)
            set(Calendar.MONTH, this@CalendarDate.month - 1)
            set(Calendar.DAY_OF_MONTH, this@CalendarDate.day)
        }.run {
            add(Calendar.DAY_OF_MONTH, 1)
            CalendarDate(
                year = get(Calendar.YEAR),
                month = get(Calendar.MONTH) + 1,
                day = get(Calendar.DAY_OF_MONTH),
            )
        }
    }

    companion object {
        @Throws(ParseException::class)
        fun of(textString: String): CalendarDate? {
            // The text is split only after `isDateFormat` accepts it; any other text gives null.
            return if (textString.isDateFormat()) {
                // The parts are read in the order year, month, day.
                val parsedDate = textString.split("-")
                CalendarDate(
                    year = parsedDate[0].toInt(),
                    month = parsedDate[1].toInt(),
                    day = parsedDate[2].toInt(),
                )
            } else {
                null
            }
        }

        /**
         * Today's date is taken in GMT, so near midnight it can differ from the device's local
         * date.
         */
        fun getToday(): CalendarDate {
            val todayString =
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }.format(Date())
            val parsedToday = todayString.split("-")
            return CalendarDate(
                year = parsedToday[0].toInt(),
                month = parsedToday[1].toInt(),
                day = parsedToday[2].toInt(),
            )
        }
    }
}
