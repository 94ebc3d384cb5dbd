package live.player

import flipperimage.FlipperImage as ProductImageUri

/**
 * UI state of the live content player controls.
 */
data class LiveContentPlayerControlUiState(
    val isTimeMachineVisible: Boolean = false,
    val isLive: Boolean = false,
    val progress: Int = 0,
    val maxProgress: Int = 0,
    val remainingTimeText: String = "",
    val productImageUris: List<ProductImageUri> = emptyList(),
    val isProductCountVisible: Boolean = false,
    val productCount: String = ""
)
