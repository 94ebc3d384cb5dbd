/*
 * Holds the verify-auth reply and maps its single URL into a DormantAccountVerifyAuth.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DormantAccountVerifyAuth

@Keep
data class DormantAccountVerifyAuthResponse(
  val restorePageUrl: String = ""
) {
  fun toDormantAccountVerifyAuth() =
    DormantAccountVerifyAuth(restorePageUrl)
}
