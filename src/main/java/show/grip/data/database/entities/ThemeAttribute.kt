/*
 * Theme data: title, sequence number, three image URLs, creation and modification times, and type;
 * @Keep stops shrinking from removing or renaming it.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ThemeAttribute(
    val title: String,
    val themeSeq: Int,
    val bgImageUrl: String,
    val objImageUrl: String,
    val displayStandImageUrl: String,
    val createAt: Long,
    val modifiedAt: Long,
    val themeType: Int,
)
