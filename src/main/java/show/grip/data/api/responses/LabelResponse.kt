/*
 * Two background colors, a text color, text and an image for a label, all strings defaulting to
 * empty.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class LabelResponse(
    val labelBgColor1: String = "",
    val labelBgColor2: String = "",
    val labelText: String = "",
    val labelTextColor: String = "",
    val labelImage: String = ""
)
