/*
 * Banner media kinds, each tied to an integer code, such as VIDEO=2.
 */
package live.grip.domain.launch.model.banner

import androidx.annotation.Keep

@Keep
enum class GripLiveMediaType(val code: Int) {
  IMAGE(1),
  VIDEO(2),
  RIGHT_IMAGE(4),
  ;

  companion object
}
