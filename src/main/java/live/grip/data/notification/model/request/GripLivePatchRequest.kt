package live.grip.data.notification.model.request

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * The boolean is sent under the key "value", not under its property name.
 */
@Keep
data class GripLivePatchRequest (
    @b_2("value")
    val isEnabled: Boolean
)
