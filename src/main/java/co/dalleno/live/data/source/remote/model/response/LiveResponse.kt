/*
 * Remote response model carrying one device id, which defaults to empty.
 */
package co.dalleno.live.data.source.remote.model.response

import androidx.annotation.Keep

@Keep
data class LiveResponse(
    val deviceId: String =""
)
