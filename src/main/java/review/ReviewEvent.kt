package review

/** A request to open the reviews of a seller. */
data class ReviewEvent(val userId: String)
