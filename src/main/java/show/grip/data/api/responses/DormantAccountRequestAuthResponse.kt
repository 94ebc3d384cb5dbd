/*
 * Holds the request-auth reply and maps it to DormantAccountRequestAuth.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DormantAccountRequestAuth

@Keep
data class DormantAccountRequestAuthResponse @JvmOverloads constructor(
  val authType: String = "",
  val expiredAt: Long = 0L,
  val userId: String = ""
) {
  /**
   * Arguments are positional, so their order must match that constructor.
   */
  fun toDormantAccountRequestAuth() =
    DormantAccountRequestAuth(authType, expiredAt, userId)
}
