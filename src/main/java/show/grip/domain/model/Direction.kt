/*
 * Up or down direction with an integer code; INVALID carries a null code.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class Direction(val code: Int?) {
   INVALID(null),
   UP(1),
   DOWN(2)
}
