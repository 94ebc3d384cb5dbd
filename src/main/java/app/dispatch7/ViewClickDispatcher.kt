/*
 * Dispatches clicks for seven kinds. Kind 0 records a reward tab click and opens the gift list.
 * Kinds 1, 3 and 4 hand the click to a presenter's callback or event receiver, and kind 2
 * navigates up from an image viewer. Kind 5 and any other kind pass the clicked view to static
 * helpers.
 */
package app.dispatch7

import android.view.View
import app.shorts.upload2.ShortsUploadDependencies
import co.dalleno.image.viewer.ui.ImageViewerFragment
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import io.channel.libs.youtube.ui.DefaultPlayerUiController
import navigation.NavControllerFinder
import recommend.ui.ValnoLioPresenter
import ui.seekbar.NoticePresenter

/** Click listener that performs one of several actions on [target]; [kind] selects which. */
class ViewClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * target must match the class each branch casts to, so a listener built with the wrong target
     * for its kind throws ClassCastException on click.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as MyRewardsFragment
                // Uses the same event type as the exchange button in ViewClickActionDispatcher;
                // only the item-name value tells the two apart.
                UserEventTracker.Companion.track(
                    UserEventType.REWARD_TAB_ITEM_CLICK,
                    mapOf(UserEventValueKey.REWARD_TAB_ITEM_NAME to "gifticon")
                )
                GifticonListActivity.Companion.startActivity(fragment.requireContext())
            }
            1 -> {
                (target as NoticePresenter).callback.close()
            }
            2 -> {
                NavControllerFinder.find(target as ImageViewerFragment).navigateUp()
            }
            3 -> {
                (target as ShortsUploadDependencies).eventReceiver.onMediaClick()
            }
            4 -> {
                (target as ValnoLioPresenter).eventReceiver.onButtonClick()
            }
            5 -> {
                // v may be null and is passed on unchanged.
                GlobalNavigation.b(target as GlobalNavigation, v)
            }
            else -> {
                DefaultPlayerUiController.b(target as DefaultPlayerUiController, v)
            }
        }
    }
}
