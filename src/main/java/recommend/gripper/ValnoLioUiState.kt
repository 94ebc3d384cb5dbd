/*
 * UI state holding the following flag and a video URL that may be null.
 */
package recommend.gripper

internal data class ValnoLioUiState(
    val isFollowing: Boolean,
    val videoUrl: String?,
)
