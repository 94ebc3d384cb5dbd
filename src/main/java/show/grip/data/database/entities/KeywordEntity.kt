/*
 * Immutable keyword record; @Keep stops code shrinking from removing or renaming it.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class KeywordEntity(
    val keywordSeq: Long,
    val keywordName: String,
    val lastUpdated: Long,
    val keywordIndex: Int,
)
