/*
 * Holds a content label's text, text colour, two background colours and image, each defaulting to
 * an empty string.
 */
package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class LabelResponse(
    val labelBgColor1: String = "",
    val labelBgColor2: String = "",
    val labelText: String = "",
    val labelTextColor: String = "",
    val labelImage: String = "",
)
