/*
 * Immutable holder for five response values, kept by @Keep through shrinking; any omitted field
 * defaults to false or an empty string.
 */
package live.grip.data.launch.model.response

import androidx.annotation.Keep

@Keep
data class GripLiveUpdateInfoResponse @JvmOverloads constructor(
    val enforce: Boolean = false,
    val message: String = "",
    val title: String = "",
    val url: String = "",
    val minimumVersion: String = ""
)
