package booster.domain

import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity

/**
 * Totals shown above the booster history, and whether more pages remain.
 */
public data class RaldaNixMoreInfoDomain(
    val totalBoosterPrice: Long,
    val totalBoosterCount: Long,
    val more: Boolean,
) {
    public companion object {
        /** Takes the totals and the more flag from the cached page info; the cursor stays behind. */
        public fun of(entity: RaldaNixMoreInfoCacheEntity): RaldaNixMoreInfoDomain =
            RaldaNixMoreInfoDomain(entity.totalBoosterPrice, entity.totalBoosterCount, entity.more)
    }
}
