/*
 * Wraps a single non-null keyword name string as its only field.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class StringValueRequestBody(
    val keywordName: String,
)
