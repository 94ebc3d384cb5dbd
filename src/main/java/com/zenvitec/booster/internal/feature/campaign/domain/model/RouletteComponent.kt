/*
 * Immutable roulette data: its items, one of three states, and a nullable result index and done
 * URL.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class RouletteComponent(
    val items: List<RouletteItem>,
    val state: State,
    val resultIndex: Int?,
    val doneUrl: String?,
) : CampaignComponent {

    /**
     * Nothing in this class ties resultIndex or doneUrl to a particular state.
     */
    enum class State {
        IDLE,
        RUNNING,
        DONE
    }

    data class RouletteItem(
        val title: String,
        val body: String,
    )

}
