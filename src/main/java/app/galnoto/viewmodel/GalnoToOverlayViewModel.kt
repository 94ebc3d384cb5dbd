/*
 * Backs the live-cast overlay: turns the streaming, phase, filter and network sources into
 * LiveData, and forwards each user action to an injected use case. Each use case is stored as a
 * plain function type and invoked directly by the matching override. The overlay is visible only
 * in the STREAMING phase while the filter control dialog is hidden.
 */
package app.galnoto.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.common2.toBufferedFlowable
import camera.ResetCameraZoomAndSwitchCameraFacing
import contract.LiveCastOverlayModel
import dialog.ShowCloseConfirmDialog
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import app.model7.GalnoTo
import show.grip.presentation.galnoto.GalnoToPhase
import streaming.CloseStreaming
import usecase.ShowFilterControlDialog
import usecase.StartCountDown

class GalnoToOverlayViewModel(
    getCurrentStreaming: Flowable<GalnoTo>,
    getStreamingPhase: Observable<GalnoToPhase>,
    isFilterControlDialogShown: Wv.b_2<Boolean>,
    isFilterActivated: Flowable<Boolean>,
    isNetworkChecking: MutableLiveData<Boolean>,
    closeStreaming: CloseStreaming,
    showFilterControlDialog: ShowFilterControlDialog,
    showCloseConfirmDialog: ShowCloseConfirmDialog,
    startCountDown: StartCountDown,
    resetCameraZoomAndSwitchCameraFacing: ResetCameraZoomAndSwitchCameraFacing

) : LiveCastOverlayModel {
    /**
     * Constructor use cases are narrowed to function types, so each of these classes must
     * implement the matching Kotlin function type.
     */
    private val closeStreaming: (Boolean) -> Unit = closeStreaming
    private val showFilterControlDialog: () -> Unit = showFilterControlDialog
    private val showCloseConfirmDialog: () -> Unit = showCloseConfirmDialog
    private val startCountDown: () -> Unit = startCountDown
    private val resetCameraZoom: () -> Unit = resetCameraZoomAndSwitchCameraFacing

    /**
     * Emits true for each current streaming the source delivers.
     */
    override val isStreaming: LiveData<Boolean> = getCurrentStreaming.map {
        it != null
    }.toLiveData()

    /**
     * The two-source combineLatest yields a Pair, destructured below; nothing is emitted until
     * both sources have emitted once.
     */
    override val isVisible: LiveData<Boolean> =
        Flowables.combineLatest(
            getStreamingPhase.map {
                it == GalnoToPhase.STREAMING
            }.toBufferedFlowable(),
            isFilterControlDialogShown.map { it.not() }.toBufferedFlowable()
        ).map { (isStreamingPhase, isDialogHidden) ->
            isStreamingPhase && isDialogHidden
        }.toLiveData()

    override val filterActivated: LiveData<Boolean> = isFilterActivated.toLiveData()

    /**
     * Passed through unchanged, so whoever owns the MutableLiveData still sets its value.
     */
    override val isNetworkChecking: LiveData<Boolean> = isNetworkChecking

    /**
     * Always passes false to the close use case.
     */
    override fun closeStreaming() = closeStreaming.invoke(false)

    override fun showFilterControlDialog() = showFilterControlDialog.invoke()


    override fun showCloseConfirm() = showCloseConfirmDialog.invoke()

    override fun startCountDown() = startCountDown.invoke()

    override fun resetCameraZoom() = resetCameraZoom.invoke()
}
