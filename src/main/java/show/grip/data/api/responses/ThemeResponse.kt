/*
 * Pairs a tag sequence number with an optional image URL that defaults to null.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ThemeResponse(
    val tagSeq: Int = 0,
    val imageUrl: String? = null
)
