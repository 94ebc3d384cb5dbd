/*
 * Cuts the range from startMs to endMs out of the view model's cached video and asks the UI to
 * open upload with the result. It raises the uiState loading flag and transforms the media,
 * keeping the input's data and view settings. It then lowers the flag and emits OpenUpload with
 * the output and the original input path.
 */
package app.jaltetix

import co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel
import co.dalleno.media.ui.jaltetix.model.JalteTixEvent
import co.dalleno.media.ui.jaltetix.model.JalteTixUiState
import app.model7.TimePeriod
import app.audio.effect.DataState
import app.audio.effect.ViewState

class MakeRangeShortsContinuation(private val viewModel: JalteTixViewModel, startMs: Long, endMs: Long, inputPath: String?) {
    private val startMs: Long = startMs
    private val endMs: Long = endMs
    private val inputPath: String? = inputPath

    suspend fun makeRangeShorts() {
        var state: JalteTixUiState
        // Set the processing flag atomically before the clip is produced
        do {
            state = this.viewModel.uiState.value
        } while(!this.viewModel.uiState.compareAndSet(state, state.withLoading(true)))

        val videoUri = this.viewModel.mediaStore.getVideoUri(this.viewModel.cachedFileName)
        val outputPath = this.viewModel.localVideoRepository.transformMedia(videoUri.toString(), false, false, TimePeriod(this.startMs, this.endMs, 0), DataState.SAME_AS_INPUT, ViewState.SAME_AS_INPUT, emptyList(), emptyList())
        // Clear the processing flag atomically once the clip is ready
        do {
            state = this.viewModel.uiState.value
        } while(!this.viewModel.uiState.compareAndSet(state, state.withLoading(false)))

        this.viewModel.eventChannel.emit(JalteTixEvent.OpenUpload(outputPath, this.inputPath))
    }
}
