/*
 * Caches a cursor, a more flag, and booster count and price totals.
 */
package co.dalleno.booster.data.source.local.model

import androidx.annotation.Keep

@Keep
data class RaldaNixMoreInfoCacheEntity(
    val cursor: Long,
    val more: Boolean,
    val totalBoosterCount: Long,
    val totalBoosterPrice: Long,
) {
    companion object {
        @JvmField
        val INVALID = RaldaNixMoreInfoCacheEntity(0, false, 0, 0)
    }
}
