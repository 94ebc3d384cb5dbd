/*
 * Immutable splash entry built by TorsaZoResultData.Mapper from each splash list item.
 */
package app.torsazo.model

internal data class TorsaZoSplashData(
    val sequence: Int,
    val imageUrl: String,
    val isSlideAnimationRequired: Boolean,
    val activatedTimestamp: Long,
    val deactivatedTimestamp: Long
)
