/*
 * Immutable label styling record; its colours, text and image are all plain, non-null strings.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class LabelAttribute(
    val labelBgColor1: String,
    val labelBgColor2: String,
    val labelText: String,
    val labelTextColor: String,
    val labelImage: String,
)
