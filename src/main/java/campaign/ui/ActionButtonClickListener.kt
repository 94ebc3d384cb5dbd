/*
 * Handles a click on a campaign action view. It makes the action button unclickable, runs the
 * supplied action and then tracks the given event type. Nothing in this listener makes the button
 * clickable again.
 */
package campaign.ui

import android.view.View
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActionView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType

class ActionButtonClickListener(
    private val view: CampaignActionView,
    private val onClickAction: () -> Unit,
    private val eventType: UserEventType
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.a.actionButton.isClickable = false
        onClickAction()
        UserEventTracker.track(eventType)
    }
}
