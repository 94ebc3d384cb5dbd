/*
 * Tracks a batch of uploads by combining one progress flow per uri into an average that is passed
 * to handleProgress.
 */
package upload.progress.flow

import androidx.lifecycle.viewModelScope
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal suspend fun ZendeTecProgressViewModel.observeProgress(uriStrings: List<String>) {
    val observeFlows = uriStrings.map { uriString ->
        uploader.tusObserveProgress(uriString)
    }

    // Average progress over all uploads
    combine(
        *observeFlows.toTypedArray()
    ) { progress ->
        progress.sumOf { it.percent } / progress.size
    }.catch {
    }.onEach { avg ->
        handleProgress(avg)
    }.launchIn(viewModelScope)

    // launchIn does not suspend, so waiting for the result runs alongside the progress collection.
    viewModelScope.launch { handleUploadResult() }
}
