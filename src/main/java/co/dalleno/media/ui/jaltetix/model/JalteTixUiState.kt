package co.dalleno.media.ui.jaltetix.model

/**
 * The shorts maker's screen state: the recorded video to cut from, its length, and whether the
 * loading overlay shows (from the start until the video's media info is read, and while a clip is
 * being made).
 */
data class JalteTixUiState(
    val videoUrl: String = "",
    val durationMs: Long = 0L,
    val isLoading: Boolean = true,
) {
    fun withLoading(isLoading: Boolean): JalteTixUiState = copy(isLoading = isLoading)
}
