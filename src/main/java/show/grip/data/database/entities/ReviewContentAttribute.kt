package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.MediaType

@Keep
data class ReviewContentAttribute(
    val reviewMediaType: MediaType,
    val url: String,
)
