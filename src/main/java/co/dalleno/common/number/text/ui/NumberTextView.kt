/*
 * Shows a numeric string formatted with a selectable NumberFormat, optionally placed inside a
 * format string resource. Styled attributes supply the initial value, the format index and the
 * resource. A later setNumberFormat call only shows on screen at the next setNumberText.
 */
package co.dalleno.common.number.text.ui

import show.grip.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import timber.log.Timber as Logger
import numberformat.NumberFormat
import java.math.BigDecimal

class NumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    private var formatResId = 0

    private var numberFormat: NumberFormat = NumberFormat.COMMA

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NumberTextView).apply {
            val value = getString(2).orEmpty()

            val formatIndex = getInteger(1, 0)
            // An index outside the enum's range keeps the COMMA default instead of failing.
            if (formatIndex in NumberFormat.entries.indices) {
                numberFormat = NumberFormat.entries[formatIndex]
            }

            formatResId = getResourceId(0, 0)

            recycle()

            setNumberText(value)
        }
    }

    fun setNumberFormat(format: NumberFormat) {
        numberFormat = format
    }

    fun setNumberText(numberText: String) {
        if (numberText.isBlank()) {
            text = ""
            return
        }

        // If the text is not a valid BigDecimal, value stays empty, and that empty string is still
        // shown or placed into the resource.
        var value = ""
        try {
            val number = BigDecimal(numberText)
            value = numberFormat.format(number)
        } catch (ex: Throwable) {
            Logger.tag(TAG)
            Logger.d(ex, "setNumberText numberText=$numberText")
        }

        if (formatResId == 0) {
            text = value
        } else {
            text = context.getString(formatResId, value)
        }
    }
}

private const val TAG = "NumberTextView"
