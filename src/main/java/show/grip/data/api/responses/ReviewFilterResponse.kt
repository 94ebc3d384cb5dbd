/*
 * Holds a review filter's name and numeric type, parsed from JSON.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
class ReviewFilterResponse(
    val filterName: String,
    val filterType: Int
) {
    constructor() : this("", 0)
}
