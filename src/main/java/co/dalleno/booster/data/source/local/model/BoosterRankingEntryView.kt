/*
 * Pairs an Entry with its booster ranking data so both travel together as one value.
 */
package co.dalleno.booster.data.source.local.model

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry

@Keep
data class BoosterRankingEntryView(
    val entry: Entry,
    val boosterRankingEntryEntity: BoosterRankingEntryEntity,
)
