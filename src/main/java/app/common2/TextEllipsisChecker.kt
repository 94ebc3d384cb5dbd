/*
 * True if the last line is ellipsized or the lines exceed maxLines; false before layout.
 */
package app.common2

import android.widget.TextView

fun TextView.isEllipsized(): Boolean {
    val layout = layout
    return layout != null && (layout.getEllipsisCount(layout.lineCount - 1) > 0 || maxLines <= layout.lineCount - 1)
}
