/*
 * Describes one splash entry: its order, image, animation flag and active time window.
 */
package app.splash

data class SplashData(
    val sequence: Int,
    val imageUrl: String,
    val isSlideAnimationRequired: Boolean,
    val activatedTimestamp: Long,
    val deactivatedTimestamp: Long
)
