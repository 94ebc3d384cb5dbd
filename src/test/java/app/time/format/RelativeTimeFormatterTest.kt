/*
 * Checks that RelativeTimeFormatter calls a time on the last day of the previous month "yesterday"
 * when now is the first of the month. It fixes now by replacing the formatter's private clock.
 */
package app.time.format

import androidx.test.core.app.ApplicationProvider
import app.util.time.DateTimeFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RelativeTimeFormatterTest {

    @Test
    fun lastDayOfThePreviousMonthIsYesterdayOnTheFirst() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // clear() zeroes the seconds and milliseconds, so now is exactly 10:00 on the first of a
        // month and date is 20:00 on the previous day. That is 14 hours earlier, but across a
        // month boundary.
        val now = Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, 1, 10, 0) }
        val date = Calendar.getInstance().apply { clear(); set(2026, Calendar.NOVEMBER, 30, 20, 0) }
        val formatter = RelativeTimeFormatter(context)
        // Reflection replaces the private currentTimeMillis field with a lambda that returns now.
        // The field name must match, and the lambda must fit the field's function type.
        RelativeTimeFormatter::class.java.getDeclaredField("currentTimeMillis").apply { isAccessible = true }
            .set(formatter, { now.timeInMillis })

        val text = formatter.formatRelative(DateTimeFormat.RELATIVE_DEFAULT, date.time)

        assertEquals(context.getString(R.string.date_time_yesterday), text)
    }
}
