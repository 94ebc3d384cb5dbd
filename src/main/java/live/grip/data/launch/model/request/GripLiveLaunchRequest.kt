/*
 * Carries the device, OS, locale and app details sent with a launch request.
 */
package live.grip.data.launch.model.request

import androidx.annotation.Keep

@Keep
data class GripLiveLaunchRequest(
    val deviceId: String,
    val osType: String,
    val locale: String,
    val timezone: String,
    val appVersion: String,
    val osVersion: String,
    val device: String,
) {
    /**
     * The empty companion gives companion-level extension functions a receiver.
     */
    companion object
}
