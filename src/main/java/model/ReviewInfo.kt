package model

/** What a store's reviews say. */
sealed class ReviewInfo {
    /** The store's recent reviews at a glance: how many, and their average rating. */
    data class ReviewSummary(val count: Long, val rating: Float) : ReviewInfo()
}
