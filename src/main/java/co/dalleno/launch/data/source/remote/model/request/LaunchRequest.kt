/*
 * Request body with app, device, locale, region and timezone details; @Keep stops shrinking from
 * removing or renaming its members.
 */
package co.dalleno.launch.data.source.remote.model.request

import androidx.annotation.Keep

@Keep data class LaunchRequest(
    val appVersion: String,
    val device: String,
    val deviceId: String,
    val locale: String,
    val osType: String,
    val osVersion: String,
    val regionCode: String,
    val timezone: String
)
