/*
 * Holds one splash entry's order, image URL, slide-animation flag and activation window, plus a
 * mapper from stored splash data.
 */
package splash

import app.splash.SplashData

data class SplashDomain(
    val sequence: Int,
    val imageUrl: String,
    val isSlideAnimationRequired: Boolean,
    val activatedTimestamp: Long,
    val deactivatedTimestamp: Long
) {
    /**
     * Left empty so the extension below can be called as SplashDomain.of(data).
     */
    companion object

}

/** Maps a stored splash to its domain form, field by field. */
fun SplashDomain.Companion.of(data: SplashData): SplashDomain = SplashDomain(
    sequence = data.sequence,
    imageUrl = data.imageUrl,
    isSlideAnimationRequired = data.isSlideAnimationRequired,
    activatedTimestamp = data.activatedTimestamp,
    deactivatedTimestamp = data.deactivatedTimestamp
)
