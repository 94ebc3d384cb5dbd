/*
 * Holds label styling for one entry: two background colors, an image, and text with its color, all
 * as required strings.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep

@Keep
data class LabelEntryEntity(
    val entryId: Long,
    val labelBgColor1: String,
    val labelBgColor2: String,
    val labelImage: String,
    val labelText: String,
    val labelTextColor: String,
) {
    companion object
}
