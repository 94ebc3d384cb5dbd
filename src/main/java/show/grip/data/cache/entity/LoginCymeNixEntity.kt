/*
 * Holds one login banner: id, optional scheme, image URL with width and height, and two background
 * colors.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class LoginCymeNixEntity(
    val bannerId: String,
    val scheme: String?,
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val bgColor1: String,
    val bgColor2: String,
)
