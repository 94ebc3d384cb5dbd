/*
 * Styling data for a content label: two background colours, an image, text and a text colour.
 */
package app.domain.entry

data class LabelEntryDomain(
    val labelBgColor1: String,
    val labelBgColor2: String,
    val labelImage: String,
    val labelText: String,
    val labelTextColor: String,
)
