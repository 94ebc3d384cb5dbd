/*
 * Holds one theme's background, display-stand and object image URLs, its created and modified
 * timestamps, sequence number, type and title. Each field has an empty-string or zero default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
class ThemeEntryResponse(
    val bgImageUrl: String = "",
    val createdAt: Long = 0L,
    val displayStandImageUrl: String = "",
    val modifiedAt: Long = 0L,
    val objImageUrl: String = "",
    val themeSeq: Int = 0,
    val themeType: Int = 0,
    val title: String = ""
)
