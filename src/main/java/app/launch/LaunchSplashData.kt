/*
 * Immutable splash record carrying a sequence number, an image URL, a slide-animation flag and
 * activated and deactivated timestamps.
 */
package app.launch

data class LaunchSplashData(
    val sequence: Int,
    val imageUrl: String,
    val isSlideAnimationRequired: Boolean,
    val activatedTimestamp: Long,
    val deactivatedTimestamp: Long,
)
