/*
 * Gender values, each paired with a one-letter string code.
 */
package live.grip.domain.user.model

import androidx.annotation.Keep

@Keep
enum class GripLiveGender(val code: String) {
  NOT_SET("X"),
  UNDEFINED("U"),
  MALE("M"),
  FEMALE("F"),
  ;

  companion object
}
