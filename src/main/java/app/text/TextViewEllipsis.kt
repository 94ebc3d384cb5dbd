package app.text

import android.widget.TextView

/**
 * True when the laid-out text is cut off with an ellipsis on any line; false before layout.
 */
val TextView.isEllipsisClipping: Boolean
    get() {
        val layout = layout ?: return false
        for (line in 0 until layout.lineCount) {
            if (layout.getEllipsisCount(line) > 0) return true
        }
        return false
    }
