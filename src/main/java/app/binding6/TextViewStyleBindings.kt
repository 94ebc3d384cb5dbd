/*
 * Adds strike-through or underline by OR-ing a paint flag into the existing flags. Neither adapter
 * removes a flag.
 */
package app.binding6

import android.graphics.Paint
import android.widget.TextView

object TextViewStyleBindings {

    @JvmStatic
    fun setStrikeThrough(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    @JvmStatic
    fun setUnderline(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
