/*
 * Passes each emitted progress value straight to a progress bar.
 */
package shorts.ui.observer

import android.widget.ProgressBar

internal class ProgressBarUpdater(private val progressBar: ProgressBar) : suspend (Int) -> Unit {

    override suspend fun invoke(progress: Int) {
        progressBar.progress = progress
    }

}
