/*
 * Shows a date as text in the format picked by an index, optionally wrapped in a string resource.
 * The constructor reads the styled attributes once: the date from index 3 or 2, the format from
 * index 1 and the wrapper from index 0, then renders straight away. setTimestamp and setUtc render
 * a new date, but setFormat only stores the format, so call it before either of them.
 */
package co.dalleno.common.datetime.ui.view

import show.grip.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.time.DateTimeFormat
import app.time.format.RelativeTimeFormatter
import java.time.Instant
import java.util.Date

class DateTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var format: DateTimeFormat
    private val formatResId: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateTimeStyleable)
        // Index 3 holds an ISO-8601 instant, index 2 epoch milliseconds as text.
        val date: Date? = when {
            // Index 3 wins when both are set. Instant.parse throws on malformed text, so a bad
            // attribute fails inflation.
            typedArray.getString(3).orEmpty().isNotBlank() -> {
                val instant = Instant.parse(typedArray.getString(3))
                Date(instant.toEpochMilli())
            }
            typedArray.getString(2).orEmpty().isNotBlank() -> {
                val milliseconds = typedArray.getString(2)
                // Non-numeric text makes toLong throw NumberFormatException.
                Date(milliseconds.orEmpty().toLong())
            }
            else -> null
        }
        val formatIndex = typedArray.getInteger(1, -1)
        // An absent attribute gives -1, and getOrElse maps -1 or any other out-of-range index to
        // ABSOLUTE_DEFAULT.
        format = DateTimeFormat.formats.getOrElse(formatIndex) { DateTimeFormat.ABSOLUTE_DEFAULT }
        formatResId = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        showText(formatDate(date = date))
    }

    private fun showText(text: String) {
        // 0 means no wrapper. Otherwise the formatted date fills the resource's format argument.
        if (formatResId == 0) {
            setText(text)
        } else {
            setText(context.getString(formatResId, text))
        }
    }

    private fun formatDate(date: Date?): String {
        // A null date, or a null result from the formatter, yields an empty string, which clears
        // the text.
        return date?.let {
            RelativeTimeFormatter(context).formatRelative(format, it).orEmpty()
        }.orEmpty()
    }

    fun setFormat(formatIndex: Int) {
        // The text stays as it is until the next setTimestamp or setUtc.
        format = DateTimeFormat.formats.getOrElse(formatIndex) { DateTimeFormat.ABSOLUTE_DEFAULT }
    }

    fun setTimestamp(millis: Long) {
        showText(formatDate(date = Date(millis)))
    }

    fun setUtc(utc: String) {
        val instant = Instant.parse(utc)
        showText(formatDate(date = Date(instant.toEpochMilli())))
    }
}
