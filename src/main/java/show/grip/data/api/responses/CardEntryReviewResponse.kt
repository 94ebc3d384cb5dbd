/*
 * Review card with a background image and subtitle; without a review it falls back to
 * ReviewEntryResponse.INVALID.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
data class CardEntryReviewResponse(
    val review: ReviewEntryResponse = ReviewEntryResponse.INVALID,
    val bgImageUrl: String = "",
    val subtitle: String = ""
) : CardEntryResponse(ViewType.REVIEW)
