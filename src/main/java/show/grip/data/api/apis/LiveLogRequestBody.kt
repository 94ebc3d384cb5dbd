/*
 * Bundles a live-stream status snapshot of device, network, frame rate, bitrate, temperature and
 * charging values, where only message may be null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

/**
 * Stops code shrinkers from removing or renaming these properties.
 */
@Keep
data class LiveLogRequestBody(
    val os: String,
    val appVersion: String,
    val deviceModel: String,
    val networkType: String,
    val cameraType: String,
    val fps: Float,
    val buf: Int,
    val recommendBitrate: Float,
    val currentBitrate: Float,
    val networkState: Int,
    val deviceTemperatureLevel: Int,
    val isCharging: Boolean,
    val attachMedia: String,
    val message: String?
)
