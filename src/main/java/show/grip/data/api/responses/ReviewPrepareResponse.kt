/*
 * Holds review categories; an absent category list stays empty.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ReviewPrepareResponse(
    val category: List<ReviewCategoryResponse>
) {
    constructor() : this(emptyList())
}
