/*
 * Exposes the streaming controls' state as LiveData built from RxJava streams, and lets the view
 * switch the UI mode. Visibility combines three sources, while elapsed time and the streaming
 * fields are mapped straight through from their sources. toggleUiMode reads the current mode from
 * uiMode and writes the other one through updateUiMode, so no mode is stored in this class.
 */
package app.galnoto.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.common2.toBufferedFlowable
import app.countdown.CountDownModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import app.model7.GalnoTo
import show.grip.presentation.galnoto.GalnoToPhase
import show.grip.presentation.galnoto.GalnoToViewModel
import app.handlers.StateForwarder

class GalnoToControlsViewModel(
    getStreamingPhase: Observable<GalnoToPhase>,
    getUiMode: lz.a_2<GalnoToViewModel.UiMode>,
    isFilterControlDialogShown: Wv.b_2<Boolean>,
    getElapsedTimeText: Flowable<String>,
    getCurrentStreaming: Flowable<GalnoTo>,
    updateUiMode: StateForwarder
) : CountDownModel {

    private val uiMode = getUiMode

    /**
     * Held as a function type, so StateForwarder must be a (UiMode) -> Unit.
     */
    private val updateUiMode: (GalnoToViewModel.UiMode) -> Unit = updateUiMode

    /**
     * Visible only while the phase is STREAMING, the mode is INTERACTION and the filter dialog is
     * hidden; combineLatest emits nothing until all three sources have emitted at least once.
     */
    override val isVisible: LiveData<Boolean> = Flowables.combineLatest(
        getStreamingPhase.map {
            it == GalnoToPhase.STREAMING
        }.toBufferedFlowable(),
        getUiMode.map { it == GalnoToViewModel.UiMode.INTERACTION }.toBufferedFlowable(),
        isFilterControlDialogShown.map { it.not() }.toBufferedFlowable()
    ) { isStreaming, isInteraction, isDialogHidden ->
        isStreaming && isInteraction && isDialogHidden
    }.toLiveData()

    override val formattedElapsedTime: LiveData<String> = getElapsedTimeText.map { it }.toLiveData()

    override val elapsedTimeText: LiveData<String> = getElapsedTimeText.toLiveData()

    override val streamingState: LiveData<Int> =
        getCurrentStreaming.map { galnoto -> galnoto.state }.toLiveData()

    /**
     * Emits Unit once per streaming update, carrying only the fact that an update arrived.
     */
    override val streamingBadge: LiveData<Unit> =
        getCurrentStreaming.map { Unit }.toLiveData()

    override val cameraFacing: LiveData<Int> =
        getCurrentStreaming.map { it.cameraFacing }.toLiveData()

    override fun toggleUiMode() {
        // With no mode yet, INTERACTION is assumed, so the first toggle goes to INFORMATION; any
        // mode other than INFORMATION also goes to INFORMATION.
        val currentMode = uiMode.e() ?: GalnoToViewModel.UiMode.INTERACTION
        when (currentMode) {
            GalnoToViewModel.UiMode.INFORMATION ->
                updateUiMode(GalnoToViewModel.UiMode.INTERACTION)
            else -> updateUiMode(GalnoToViewModel.UiMode.INFORMATION)
        }
    }

    /**
     * Sets INTERACTION whatever the current mode is.
     */
    override fun showInteraction() {
        updateUiMode(GalnoToViewModel.UiMode.INTERACTION)
    }
}
