/*
 * Carries only a keyword's sequence number, which has no default value.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class KeywordResultResponse(
    val keywordSeq: Long
)
