/*
 * Display strings for one label: background colours, image, text and text colour.
 */
package app.feed.entry

data class LabelEntryData(
    val labelBgColor1: String,
    val labelBgColor2: String,
    val labelImage: String,
    val labelText: String,
    val labelTextColor: String,
)
