/*
 * Holds one splash entry from the launch result; toEntity copies all five fields unchanged into
 * SplashDomain from the splash package.
 */
package app.torsazo

import splash.SplashDomain

data class TorsaZoSplashDomain(
    val sequence: Int,
    val imageUrl: String,
    val isSlideAnimationRequired: Boolean,
    val activatedTimestamp: Long,
    val deactivatedTimestamp: Long
) {

    /**
     * No filtering by activation window happens here; both timestamps pass through as they are.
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
