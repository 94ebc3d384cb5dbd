package booster.domain

import booster.dto.BoosterRankingData
import booster.dto.RaldaNixData

/** Copies a ranking entry field by field. */
public fun BoosterRankingDomain.Companion.of(data: BoosterRankingData): BoosterRankingDomain =
    BoosterRankingDomain(data.profilePath, data.name, data.totalBooster, data.createdAt)

/** Copies a history item; its booster product goes through BoosterProductDomain.fromModel. */
public fun RaldaNixDomain.Companion.of(data: RaldaNixData): RaldaNixDomain =
    RaldaNixDomain(
        data.sponsorshipSeq, data.userId, data.userName, data.profilePath, data.chatSeq,
        data.message, data.createdAt, data.dateStr, BoosterProductDomain.fromModel(data.boosterProduct),
    )
