/*
 * Routes a view click by action code: 0 forwards a search click to the feed tab's event receiver,
 * 1 dismisses a reward message dialog, and any other code passes the clicked view to a callback.
 */
package app.ui.click5

import android.view.View
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog

/** Click listener that picks the handler for [target] by [action]. */
class RewardClickListener : View.OnClickListener {
    val action: Int
    val target: Any?

    constructor(target: Any?, action: Int) {
        this.action = action
        this.target = target
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                var feedTabBinder: FeedTabBinder = target as FeedTabBinder
                feedTabBinder.eventReceiver.onSearchClicked()
            }

            1 -> {
                var dialog: CampaignRewardMessageDialog = target as CampaignRewardMessageDialog
                dialog.dismiss()
            }

            else -> {
                // The cast checks only that target is a Function1, since type arguments are
                // erased.
                var callback: Function1<View, Unit> = target as Function1<View, Unit>
                callback.invoke(view)
            }
        }
    }
}
