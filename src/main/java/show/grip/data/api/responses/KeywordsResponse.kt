/*
 * Wraps a list of KeywordResponse items that is empty when not given.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class KeywordsResponse(
    val list: List<KeywordResponse> = emptyList()
)
