/*
 * User account states, each paired with an integer code from 1 to 3.
 */
package live.grip.domain.user.model

import androidx.annotation.Keep

@Keep
enum class GripLiveUserStatusType(val code: Int) {
  NORMAL(1),
  WARN(2),
  LEAVE(3),
  ;

  companion object
}
