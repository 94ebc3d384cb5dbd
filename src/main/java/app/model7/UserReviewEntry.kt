package app.model7

import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewProductEntry

/**
 * contains a [ReviewEntry] with its writer and related product data
 */
data class UserReviewEntry(
    val title: String?,
    val subtitle: String,
    val backgroundImageUrl: String?,
    val writer: Writer?,
    val review: ReviewEntry,
    val product: ReviewProductEntry?,
) {

    /**
     * Review author. Only userTag and profileUrl are optional; userId and userName are always
     * present.
     */
    data class Writer(
        val userId: String,
        val userTag: String?,
        val userName: String,
        val profileUrl: String?,
    )
}
