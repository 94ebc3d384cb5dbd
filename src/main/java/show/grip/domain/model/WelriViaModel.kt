package show.grip.domain.model

import androidx.annotation.Keep

/**
 * One video banner of the discover top banner section, with the seller it belongs to.
 */
@Keep
data class WelriViaModel(
    val bannerId: String,
    val imageUrl: String,
    val videoUrl: String,
    val titleImageUrl: String,
    val scheme: String,
    val button: Button,
    val userName: String,
    val profileUrl: String,
) {
    /**
     * The banner's button; live marks a button that leads to a broadcast on air.
     */
    @Keep
    data class Button(
        val text: String,
        val live: Boolean,
    )
}
