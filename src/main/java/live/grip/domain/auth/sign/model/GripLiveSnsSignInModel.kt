/*
 * Sealed result of a social sign-in, either Google or Facebook, each carrying an access token and
 * a nullable email. Each case's toString prints a provider label followed by both fields.
 */
package live.grip.domain.auth.sign.model

import androidx.annotation.Keep

@Keep
sealed class GripLiveSnsSignInModel {
  abstract val accessToken: String
  abstract val email: String?

  data class GoogleSignInModel(
    override val accessToken: String,
    override val email: String?,
  ) : GripLiveSnsSignInModel() {
    override fun toString(): String = "Google(accessToken=$accessToken, email=$email)"
  }

  data class FacebookSignInModel(
    override val accessToken: String,
    override val email: String?,
  ) : GripLiveSnsSignInModel() {
    override fun toString(): String = "FaceBook(accessToken=$accessToken, email=$email)"
  }
}
