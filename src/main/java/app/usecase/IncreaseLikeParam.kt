package app.usecase

/**
 * A like of count taps on the content contentId (a live or a VOD), as LiveStreamUseCase and
 * VodStreamUseCase send it.
 */
data class IncreaseLikeParam(val contentId: String, val count: Int)
