package show.grip.domain.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The badge shown on a content cover: its text, image and colours.
 */
@Keep
data class Label(
    val labelBgColor1: String,
    val labelBgColor2: String,
    val labelText: String,
    val labelTextColor: String,
    val labelImage: String,
) : Serializable
