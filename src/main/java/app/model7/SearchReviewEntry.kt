/*
 * Immutable search result that wraps a review entry with a subtitle and an optional background
 * image URL.
 */
package app.model7

import show.grip.domain.model.ReviewWithUserAndProductEntry

data class SearchReviewEntry constructor(
        val subtitle: String,
        val backgroundImageUrl: String?,
        val reviewWithUserAndProductEntry: ReviewWithUserAndProductEntry
)
