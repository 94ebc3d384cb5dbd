/*
 * Handles a tap on the external point reward button. It records a reward tab item click event
 * tagged with a fixed item name, then opens the external point exchange screen with the owning
 * fragment's context. The action argument is never read.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey

internal class ExternalPointActionListener(private val fragment: MyRewardsFragment) : ComponentView.ActionListener {

    override fun onAction(action: ComponentView.Action) {
        UserEventTracker.track(UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(UserEventValueKey.REWARD_TAB_ITEM_NAME to "naverpay"))
        ExternalPointExchangeActivity.startActivity(fragment.requireContext())
    }
}
