/*
 * Pairs a keyword string with its keywordSeq number.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class Keyword(
    val keywordSeq: Long,
    val keyword: String
)
