/*
 * Models a two-sided secret reward component. The left and right sides each carry their own
 * background color, text, button text, state, action url and optional image url.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class SecretRewardComponent(
    val leftBackgroundColor: String,
    val leftText: String,
    val leftButtonText: String,
    val leftState: State,
    val leftActionUrl: String,
    val leftImageUrl: String?,
    val rightBackgroundColor: String,
    val rightText: String,
    val rightButtonText: String,
    val rightState: State,
    val rightActionUrl: String,
    val rightImageUrl: String?,
) : CampaignComponent {
    /**
     * The left and right sides each hold their own State.
     */
    enum class State {
        Enabled, Disabled, Rewarded
    }
}
