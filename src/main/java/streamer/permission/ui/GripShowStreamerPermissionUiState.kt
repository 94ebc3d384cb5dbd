/*
 * Holds the visibility and enabled flags for the all, camera, media and audio permission buttons.
 * By default each button is hidden and enabled, and state changes are made by copying with changed
 * fields.
 */
package streamer.permission.ui

data class GripShowStreamerPermissionUiState(
    val allButtonState: PermissionButtonState.All = PermissionButtonState.All(),
    val cameraButtonState: PermissionButtonState.Camera = PermissionButtonState.Camera(),
    val mediaButtonState: PermissionButtonState.Media = PermissionButtonState.Media(),
    val recordAudioButtonState: PermissionButtonState.RecordAudio = PermissionButtonState.RecordAudio(),
) {
    /**
     * The sealed parent lets code read isVisible and isEnabled the same way for all four button
     * kinds.
     */
    sealed class PermissionButtonState {
        /**
         * All does not override this, so its button stays enabled in every state.
         */
        open val isEnabled: Boolean = true
        abstract val isVisible: Boolean

        data class Camera(
            override val isVisible: Boolean = false,
            override val isEnabled: Boolean = true,
        ) : PermissionButtonState()

        data class Media(
            override val isVisible: Boolean = false,
            override val isEnabled: Boolean = true,
        ) : PermissionButtonState()

        data class RecordAudio(
            override val isVisible: Boolean = false,
            override val isEnabled: Boolean = true,
        ) : PermissionButtonState()

        data class All(
            override val isVisible: Boolean = false,
        ) : PermissionButtonState()
    }
}
