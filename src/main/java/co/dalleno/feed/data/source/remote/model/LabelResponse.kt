/*
 * Holds a label's text, image, text colour and two background colours, all strings that default to
 * empty.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class LabelResponse(
    val labelBgColor1: String = "",
    val labelBgColor2: String = "",
    val labelImage: String = "",
    val labelText: String = "",
    val labelTextColor: String = ""
)
