/*
 * Handles a tap on the gifticon reward button by recording a reward tab item click event named
 * "gifticon" and then opening the gifticon list. The action passed in is not read, so every action
 * behaves the same.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey

internal class GifticonActionListener(private val fragment: MyRewardsFragment) : ComponentView.ActionListener {
    override fun onAction(action: ComponentView.Action) {
        UserEventTracker.track(UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(UserEventValueKey.REWARD_TAB_ITEM_NAME to "gifticon"))
        GifticonListActivity.startActivity(fragment.requireContext())
    }
}
