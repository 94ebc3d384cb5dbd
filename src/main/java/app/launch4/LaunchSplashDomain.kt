/*
 * Describes one splash image with its sequence, slide flag and activation window, and maps it to
 * splash.SplashDomain.
 */
package app.launch4

import splash.SplashDomain

data class LaunchSplashDomain(
    val sequence: Int,
    val imageUrl: String,
    val isSlideAnimationRequired: Boolean,
    val activatedTimestamp: Long,
    val deactivatedTimestamp: Long
) {
    /**
     * Copies all five fields unchanged. The two timestamps are passed through without checking
     * their order.
     */
    fun toEntity(): SplashDomain {
        return SplashDomain(
            sequence = sequence,
            imageUrl = imageUrl,
            isSlideAnimationRequired = isSlideAnimationRequired,
            activatedTimestamp = activatedTimestamp,
            deactivatedTimestamp = deactivatedTimestamp
        )
    }
}
