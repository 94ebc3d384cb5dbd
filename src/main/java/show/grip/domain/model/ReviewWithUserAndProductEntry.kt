/*
 * Bundles one review with its optional user and product details.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ReviewWithUserAndProductEntry(
    val review: ReviewEntry,
    val user: ReviewUserEntry?,
    val product: ReviewProductEntry?
)
