/*
 * Lets a binding toggle a ContentLoadingProgressBar by forwarding the flag to the shared
 * setProgressVisible extension.
 */
package app.binding6

import androidx.core.widget.ContentLoadingProgressBar
import app.common2.setProgressVisible

object VisibilityBindingAdapter {

    @JvmStatic
    fun setProgressVisible(contentLoadingProgressBar: ContentLoadingProgressBar, showProgress: Boolean) {
        contentLoadingProgressBar.setProgressVisible(showProgress)
    }
}
