/*
 * Bottom banner data: an id, an optional scheme, an image URL and its width and height.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class BottomBanner(
    val bannerId: String,
    val scheme: String?,
    val imageUrl: String,
    val width: Int,
    val height: Int,
)
