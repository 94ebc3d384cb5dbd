/*
 * A stored auto-play-on-data-network preference that defaults to false.
 */
package co.dalleno.auto.play.data.source.local.model

import androidx.annotation.Keep

@Keep
data class AutoPlayOnDataPrefEntity(
    val autoPlayOnDataNetwork: Boolean = false
)
