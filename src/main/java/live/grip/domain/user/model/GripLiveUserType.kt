/*
 * User roles in rising order, each with an integer code.
 */
package live.grip.domain.user.model

import androidx.annotation.Keep

@Keep
enum class GripLiveUserType(val code: Int) {
  GUEST(1),
  CONSUMER(2),
  GRIPPER(3),
  PRODUCER(4),
  ADMIN(5),
  ;

  /**
   * Enum comparison uses declaration order, so CONSUMER through ADMIN count as signed in and only
   * GUEST does not.
   */
  val isSignedIn by lazy { this > GUEST }

  companion object
}
