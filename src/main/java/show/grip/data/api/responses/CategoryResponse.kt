/*
 * Category number and name plus a live flag, defaulting to zero, empty and false.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class CategoryResponse(
  val categorySeq: Int = 0,
  val categoryName: String = "",
  val live: Boolean = false
)
