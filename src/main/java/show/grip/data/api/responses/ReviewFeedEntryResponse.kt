/*
 * Wraps one review with a feed title, subtitle and background image; an absent review stays the
 * shared INVALID instance.
 */
package show.grip.data.api.responses

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ReviewFeedEntryResponse(
    val title: String?,
    val subtitle: String,

    @SerializedName("bgImageUrl")
    val backgroundImageUrl: String?,

    val review: ReviewEntryResponse
) {

    constructor() : this(
        null,
        "",
        null,
        ReviewEntryResponse.INVALID
    )

}
