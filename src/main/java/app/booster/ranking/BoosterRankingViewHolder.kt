/*
 * Pairs a function that supplies a ProgressListBinding with a BoosterRankingAdapter, holding no
 * logic of its own.
 */
package app.booster.ranking

import app.binding9.ProgressListBinding
import app.ranking.BoosterRankingAdapter

class BoosterRankingViewHolder(
    val getBinding: () -> ProgressListBinding,
    val boosterRankingAdapter: BoosterRankingAdapter
)
