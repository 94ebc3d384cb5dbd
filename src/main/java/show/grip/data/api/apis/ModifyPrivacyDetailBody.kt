/*
 * Holds birth, gender and an agreement flag that Gson writes as privacyDetailAgreed.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModifyPrivacyDetailBody(
    val birth: String,
    val gender: String,
    @SerializedName("privacyDetailAgreed")
    val isPrivacyDetailAgreed: Boolean,
)
