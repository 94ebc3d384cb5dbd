package app.launch4

/**
 * One splash with its sequence and activation and deactivation timestamps.
 */
data class LaunchSplashDomain(
    val sequence: Int,
    val imageUrl: String,
    val isSlideAnimationRequired: Boolean,
    val activatedTimestamp: Long,
    val deactivatedTimestamp: Long
)
