/*
 * Carries an image URL together with its width and height as Int values.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ImageAttribute(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int
)
