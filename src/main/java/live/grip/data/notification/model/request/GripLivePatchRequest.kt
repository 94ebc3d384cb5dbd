/*
 * Request body with one flag, which Gson serializes under the key value.
 */
package live.grip.data.notification.model.request

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GripLivePatchRequest (
    @SerializedName("value")
    val isEnabled: Boolean
)
