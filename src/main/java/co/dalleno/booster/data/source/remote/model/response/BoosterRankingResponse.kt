package co.dalleno.booster.data.source.remote.model.response

import androidx.annotation.Keep

/**
 * Holds one remote ranking entry; totalBooster and createdAt have no defaults, so both must be
 * given.
 */
@Keep
data class BoosterRankingResponse(
    val profilePath: String? = null,
    val name: String = "",
    val totalBooster: Int,
    val createdAt: Long,
)
