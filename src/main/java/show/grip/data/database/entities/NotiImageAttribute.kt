/*
 * Holds an image's optional URL and scheme; either may be null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class NotiImageAttribute(
    val url: String?, val scheme: String?
)
