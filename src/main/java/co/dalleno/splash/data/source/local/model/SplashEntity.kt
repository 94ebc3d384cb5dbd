/*
 * Each instance holds one splash row, matching the SplashEntity columns, and @Keep protects the
 * class from code shrinking.
 */
package co.dalleno.splash.data.source.local.model

import androidx.annotation.Keep

@Keep
data class SplashEntity(
    val sequence: Int,

    val imageUrl: String,

    val isSlideAnimationRequired: Boolean,

    val activatedTimestamp: Long,

    val deactivatedTimestamp: Long
) {

    companion object
}
