/*
 * Flattens a ranking entry view into BoosterRankingData through a function reference whose
 * receiver must be the BoosterRankingData companion.
 */
package app.booster.repository

import booster.dto.BoosterRankingData
import co.dalleno.booster.data.source.local.model.BoosterRankingEntryView
import kotlin.jvm.internal.FunctionReferenceImpl

/** Maps ranking entry view to BoosterRankingData. */
internal class RankingEntryViewMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    sig: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    sig,
    flags,
), (Any?) -> Any? {

    override fun invoke(view: Any?): Any? {
        val rankingView = view as BoosterRankingEntryView
        return (receiver as BoosterRankingData.Companion).let {
            // Only the embedded ranking entity is read. Its fields go in constructor order:
            // profile path, name, total booster, creation time.
            val entity = rankingView.boosterRankingEntryEntity
            BoosterRankingData(
                entity.profilePath,
                entity.name,
                entity.totalBooster,
                entity.createdAt,
            )
        }
    }
}
