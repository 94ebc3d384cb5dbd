/*
 * Maps true to show() and false to hide() on the progress bar.
 */
package app.common2

import androidx.core.widget.ContentLoadingProgressBar

fun ContentLoadingProgressBar.setProgressVisible(isVisible: Boolean) {
    when (isVisible) {
        true -> show()
        false -> hide()
    }
}
