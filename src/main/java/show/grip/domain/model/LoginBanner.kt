/*
 * Holds one login banner: id, optional scheme, image URL, size and two background color strings,
 * all with defaults.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class LoginBanner(
    val bannerId: String = "",
    val scheme: String? = null,
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val bgColor1: String = "",
    val bgColor2: String = "",
)
