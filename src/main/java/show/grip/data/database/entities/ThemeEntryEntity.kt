/*
 * Holds the same fields as ThemeAttribute plus entryId, but names the creation time createdAt
 * instead of createAt.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ThemeEntryEntity(
    val entryId: Long,
    val bgImageUrl: String,
    val createdAt: Long,
    val displayStandImageUrl: String,
    val modifiedAt: Long,
    val objImageUrl: String,
    val themeSeq: Int,
    val themeType: Int,
    val title: String,
)
