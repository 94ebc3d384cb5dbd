package app.binding6

import androidx.core.widget.ContentLoadingProgressBar
import progress.updateProgressVisibility

object VisibilityBindingAdapter {

    @JvmStatic
    fun setProgressVisible(contentLoadingProgressBar: ContentLoadingProgressBar, showProgress: Boolean) {
        // True requests the progress bar, false hides it.
        updateProgressVisibility(contentLoadingProgressBar, showProgress)
    }
}
