/*
 * Holds the visibility and enabled flags for four permission buttons, as one immutable value.
 * Defaults hide the "all" button and leave the other three hidden but enabled.
 */
package stream.permission

import live.viewmodel.ViewModelMarker

data class GripLiveStreamerPermissionUiState(
    val allButtonState: ButtonState.All = ButtonState.All(false),
    val cameraButtonState: ButtonState.Camera = ButtonState.Camera(false, true),
    val mediaButtonState: ButtonState.Media = ButtonState.Media(false, true),
    val recordAudioButtonState: ButtonState.RecordAudio =
        ButtonState.RecordAudio(false, true)
) : ViewModelMarker {

    /**
     * Each subtype must say whether it is visible; the "all" button keeps the base enabled value.
     */
    abstract class ButtonState {
        abstract val isVisible: Boolean
        /**
         * Always true for the "all" button, since only the other three override it.
         */
        open val isEnabled = true

        data class All(override val isVisible: Boolean = false) : ButtonState() {}

        data class Camera(
            override val isVisible: Boolean = false,
            override val isEnabled: Boolean = true
        ) : ButtonState() {}

        data class Media(
            override val isVisible: Boolean = false,
            override val isEnabled: Boolean = true
        ) : ButtonState() {}

        data class RecordAudio(
            override val isVisible: Boolean = false,
            override val isEnabled: Boolean = true
        ) : ButtonState() {}
    }
}
