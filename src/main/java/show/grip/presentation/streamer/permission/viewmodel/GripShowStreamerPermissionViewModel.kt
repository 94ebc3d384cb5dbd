/*
 * Maps the four playback callbacks onto the permission screen's button state and publishes each
 * result through uiState. setAutoPlay rebuilds the whole state and changes only which buttons are
 * visible. setMuted, setLooping and setControlsVisible each copy the current state and flip the
 * isEnabled of one button. Every call reads the latest value first, so calls can come in any order
 * and each one keeps the changes made by the others.
 */
package show.grip.presentation.streamer.permission.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.playback.PlaybackControls
import streamer.permission.ui.GripShowStreamerPermissionUiState

class GripShowStreamerPermissionViewModel: ViewModel(), PlaybackControls {

    /**
     * Seeded with a default state, so currentUiState has a value to read before any setter has
     * run.
     */
    private val uiStateLiveData = MutableLiveData(GripShowStreamerPermissionUiState())
    val uiState: LiveData<GripShowStreamerPermissionUiState> = uiStateLiveData

    /**
     * checkNotNull throws IllegalStateException with this message if the value is ever null,
     * instead of handing a null state to the setters.
     */
    private fun currentUiState(): GripShowStreamerPermissionUiState =
        checkNotNull(uiState.value) { "uiState is null" }

    override fun setAutoPlay(isAutoPlay: Boolean) {
        val currentUiState = currentUiState()
        val allButtonState = GripShowStreamerPermissionUiState.PermissionButtonState.All(isAutoPlay)
        // The media button is shown only when auto play is off and the device runs below
        // UPSIDE_DOWN_CAKE (API 34). For example, isAutoPlay = false shows it on API 33 and hides
        // it on API 34.
        val mediaButtonState = GripShowStreamerPermissionUiState.PermissionButtonState.Media(
            isVisible = !isAutoPlay && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
            isEnabled = currentUiState.mediaButtonState.isEnabled,
        )
        val cameraButtonState = GripShowStreamerPermissionUiState.PermissionButtonState.Camera(
            isVisible = !isAutoPlay,
            isEnabled = currentUiState.cameraButtonState.isEnabled,
        )
        val recordAudioButtonState = GripShowStreamerPermissionUiState.PermissionButtonState.RecordAudio(
            isVisible = !isAutoPlay,
            isEnabled = currentUiState.recordAudioButtonState.isEnabled,
        )
        // Rebuilds the whole state but carries each button's isEnabled over, so setAutoPlay changes
        // visibility only.
        val newUiState = GripShowStreamerPermissionUiState(allButtonState, cameraButtonState, mediaButtonState, recordAudioButtonState)
        // Assigning value calls LiveData.setValue, which must run on the main thread.
        uiStateLiveData.value = newUiState
    }

    override fun setMuted(isMuted: Boolean) {
        // Muted disables the media button and unmuted enables it; the other three buttons are
        // copied unchanged.
        uiStateLiveData.value = currentUiState().copy(
            mediaButtonState = currentUiState().mediaButtonState.copy(
                isEnabled = !isMuted,
            ),
        )
    }

    override fun setLooping(isLooping: Boolean) {
        // Looping disables the camera button; the other buttons are untouched.
        uiStateLiveData.value = currentUiState().copy(
            cameraButtonState = currentUiState().cameraButtonState.copy(
                isEnabled = !isLooping,
            ),
        )
    }

    override fun setControlsVisible(isControlsVisible: Boolean) {
        // Visible controls disable the record-audio button.
        uiStateLiveData.value = currentUiState().copy(
            recordAudioButtonState = currentUiState().recordAudioButtonState.copy(
                isEnabled = !isControlsVisible,
            ),
        )
    }
}
