/*
 * Describes a social sign-in request for each supported provider. Each subclass fixes its own
 * snsType and carries an access token and an optional email, which default to an empty string and
 * null when omitted.
 */
package live.grip.data.auth.sign.model.request

import androidx.annotation.Keep
import grip.domain.sns.model.GripSnsType

@Keep
sealed class GripLiveSnsSignInRequest {

    abstract val snsType: GripSnsType

    abstract val accessToken: String

    abstract val email: String?

    @Keep
    data class FaceBook @JvmOverloads constructor(
        override val accessToken: String = "",
        override val email: String? = null,
    ) : GripLiveSnsSignInRequest() {
        // Declared in the body rather than the constructor, so snsType is left out of equals,
        // hashCode, toString and copy.
        override val snsType = GripSnsType.FACEBOOK
    }

    @Keep
    data class Google @JvmOverloads constructor(
        override val accessToken: String = "",
        override val email: String? = null,
    ) : GripLiveSnsSignInRequest() {
        override val snsType = GripSnsType.GOOGLE
    }

    companion object;
}
