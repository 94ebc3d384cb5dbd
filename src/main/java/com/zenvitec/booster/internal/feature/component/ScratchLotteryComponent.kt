package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

/**
 * Holds both finished and unscratchable image URLs; state and scratchable are separate flags.
 */
internal data class ScratchLotteryComponent(
    val resultText: String,
    val state: State,
    val scratchable: Boolean,
    val doneUrl: String,
    val unScratchableUrl: String,
) : CampaignComponent {
    enum class State {
        IDLE,
        DONE,
    }
}

/**
 * Reads the server's lottery state; only "done" is finished, any other value is shown as IDLE.
 */
internal fun String.toScratchLotteryState(): ScratchLotteryComponent.State = when (this) {
    "done" -> ScratchLotteryComponent.State.DONE
    else -> ScratchLotteryComponent.State.IDLE
}
