/*
 * Holds a grade image address and pixel size; defaults with @JvmOverloads let Java callers omit
 * trailing arguments.
 */
package show.grip.data.api.responses.shopping

import androidx.annotation.Keep

@Keep
data class UserGradeResponse @JvmOverloads constructor(
    val imageUrl: String = "",
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
)
