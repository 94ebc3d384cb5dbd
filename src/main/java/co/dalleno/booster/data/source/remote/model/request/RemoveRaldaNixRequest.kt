/*
 * Request model with a single messageExpose flag that is false unless the caller sets it.
 */
package co.dalleno.booster.data.source.remote.model.request

import androidx.annotation.Keep

@Keep
data class RemoveRaldaNixRequest(
    val messageExpose: Boolean = false,
)
