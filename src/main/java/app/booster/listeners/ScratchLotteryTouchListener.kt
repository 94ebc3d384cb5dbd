/*
 * On a finger press, asks the listener, if present, to fetch the component's unScratchableUrl and
 * logs a scratch-blocked event.
 */
package app.booster.listeners

import android.view.MotionEvent
import android.view.View
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType

internal class ScratchLotteryTouchListener(
    private val component: CampaignComponent,
    private val listener: ComponentView.ActionListener?
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Returning true only for ACTION_DOWN consumes the press; later events such as moves
        // return false and pass on to the view.
        return if (event.action == MotionEvent.ACTION_DOWN) {
            // Component must be a ScratchLotteryComponent, or the cast throws.
            listener?.onAction(ComponentView.Action.FetchUrl((component as ScratchLotteryComponent).unScratchableUrl))
            UserEventTracker.track(UserEventType.SCRATCH_LOTTERY_SCRATCH_BLOCKED)
            true
        } else {
            false
        }
    }
}
