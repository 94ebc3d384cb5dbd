/*
 * Gives a review category's name and number; as a plain class, its equality compares identity.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
class ReviewCategoryResponse (
    val categoryName: String = "",
    val categorySeq: Int = 0
)
