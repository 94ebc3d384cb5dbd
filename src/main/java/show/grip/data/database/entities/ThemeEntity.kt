/*
 * Theme row with idx defaulting to 0, a sequence and a nullable background image URL.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.ThemeModel

@Keep
data class ThemeEntity(
    val idx: Int = 0,
    val sequence: Int,
    val backgroundImageUrl: String?
) {
    /**
     * idx is not passed on to ThemeModel.
     */
    fun toDomain(): ThemeModel = ThemeModel(
        sequence,
        backgroundImageUrl
    )

    companion object
}
