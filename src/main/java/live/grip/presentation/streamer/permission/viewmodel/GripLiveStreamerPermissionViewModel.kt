/*
 * Keeps the permission screen state and rewrites it as StateListener callbacks arrive. Each
 * callback reads currentState, builds a changed copy and pushes it through updateState, so each
 * later callback builds on the ones before it. The availability callback decides which permission
 * buttons are shown. Each of the three grant callbacks only changes its own button's isRequired
 * flag.
 */
package live.grip.presentation.streamer.permission.viewmodel

import android.os.Build
import app.state4.StateListener
import app.viewmodel2.BaseViewModel
import uistate.PermissionState
import timber.log.Timber as Logger

private const val LOG_TAG = "StreamerPermission"

class GripLiveStreamerPermissionViewModel : BaseViewModel<PermissionState>(), StateListener {
    /**
     * Seeds a default state, so currentState has a value before the first callback.
     */
    init {
        updateState(PermissionState())
    }

    override fun onPermissionRequestAvailabilityChanged(isAvailable: Boolean) {
        Logger.tag(LOG_TAG).d("onPermissionRequestAvailabilityChanged isAvailable=${isAvailable}")
        val state = currentState()
        // Builds a new PermissionState instead of copying one, so any field not passed here takes
        // its default. Example: with isAvailable=false, the camera and record-audio buttons are
        // shown, and the media button is shown only below API 34, so on API 33 it is shown and on
        // API 34 it is hidden. With true, all three are hidden.
        updateState(
            PermissionState(
                allButtonState = state.allButtonState.copy(isAvailable),
                cameraButtonState = state.cameraButtonState.copy(isShown = !isAvailable),
                mediaButtonState = state.mediaButtonState.copy(
                    isShown = !isAvailable && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                ),
                recordAudioButtonState = state.recordAudioButtonState.copy(isShown = !isAvailable)
            )
        )
    }

    override fun onMediaPermissionChanged(isGranted: Boolean) {
        Logger.tag(LOG_TAG).d("onMediaPermissionChanged isGranted=${isGranted}")
        val state = currentState()
        updateState(
            state.copy(
                mediaButtonState = state.mediaButtonState.copy(
                    isRequired = !isGranted
                )
            )
        )
    }

    override fun onCameraPermissionChanged(isGranted: Boolean) {
        Logger.tag(LOG_TAG).d("onCameraPermissionChanged isGranted=${isGranted}")
        val state = currentState()
        updateState(
            state.copy(
                cameraButtonState = state.cameraButtonState.copy(
                    isRequired = !isGranted
                )
            )
        )
    }

    override fun onRecordAudioPermissionChanged(isGranted: Boolean) {
        Logger.tag(LOG_TAG).d("onRecordAudioPermissionChanged isGranted=${isGranted}")
        val state = currentState()
        updateState(
            state.copy(
                recordAudioButtonState = state.recordAudioButtonState.copy(
                    isRequired = !isGranted
                )
            )
        )
    }
}
