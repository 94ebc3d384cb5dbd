/*
 * A category number paired with its name; @JvmOverloads adds Java constructors that leave out
 * trailing arguments.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class CategoryProductResponse @JvmOverloads constructor(
  val categorySeq: Int = 0,
  val categoryName: String = ""
)
