package live.grip.presentation.signup.model

import android.os.Parcelable
import androidx.annotation.Keep
import grip.domain.sns.model.GripSnsType
import kotlinx.parcelize.Parcelize

/**
 * What the SNS sign-up / email-connect web pages are opened with: the SNS account that could not
 * sign in straight away (its social id, type and the device), the auth code the page handed back
 * when a flow is retried, and the SNS access token and email the connect page is given. Travels as
 * a navigation argument, hence Parcelable.
 */
@Keep
@Parcelize
data class GripLiveSnsAuthWebRequestModel(
    val socialId: String? = null,
    val snsType: GripSnsType? = null,
    val deviceId: String? = null,
    val authCode: String? = null,
    val accessToken: String? = null,
    val email: String? = null,
) : Parcelable
