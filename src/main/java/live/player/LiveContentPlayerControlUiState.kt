package live.player

import flipperimage.FlipperImage

/**
 * UI state of the live content player controls.
 */
data class LiveContentPlayerControlUiState(
    val isTimeMachineVisible: Boolean = false,
    val isLive: Boolean = false,
    val progress: Int = 0,
    val maxProgress: Int = 0,
    val remainingTimeText: String = "",
    val productImageUris: List<FlipperImage> = emptyList(),
    val isProductCountVisible: Boolean = false,
    val productCount: String = ""
)
