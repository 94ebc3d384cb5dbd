/*
 * A no-argument action that sends the listener a FetchUrl action carrying the campaign action's
 * URL, read at call time.
 */
package campaign.ui

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.component.ComponentView

internal class FetchUrlAction(
    private val listener: ComponentView.ActionListener,
    private val action: CampaignAction
) : () -> Unit {

    override fun invoke() {
        listener.onAction(ComponentView.Action.FetchUrl(action.actionUrl))
    }
}
