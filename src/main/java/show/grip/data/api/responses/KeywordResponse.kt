/*
 * Both fields lack defaults, so each must be given on construction.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class KeywordResponse (
    val keywordSeq: Long,
    val keywordName: String
)
