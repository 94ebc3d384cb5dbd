/*
 * Serves as one click listener class for four unrelated screens, with [kind] choosing the action
 * and [target] cast to the object that action needs. Kind 0 records a reward tab click and opens
 * the point exchange screen. Kind 1 starts a video pick, kind 2 clears a notice input field, and
 * any other kind hands the clicked view to a player controller helper.
 */
package app.dispatch7

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.shorts.upload2.ShortsUploadDependencies
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputView
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import io.channel.libs.youtube.ui.DefaultPlayerUiController

/** Click listener that performs one of several actions on [target]; [kind] selects which. */
class ViewClickActionDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as MyRewardsFragment
                // The event is tracked before the activity starts, under the same item-name key
                // that ViewClickDispatcher uses for its reward tab click with a different value.
                UserEventTracker.Companion.track(
                    UserEventType.REWARD_TAB_ITEM_CLICK,
                    mapOf(UserEventValueKey.REWARD_TAB_ITEM_NAME to "naverpay")
                )
                ExternalPointExchangeActivity.Companion.startActivity(fragment.requireContext())
            }
            1 -> {
                // Use the photo picker for videos when available, otherwise a generic content picker.
                val dep = target as ShortsUploadDependencies
                val binding = dep.requireBinding.invoke()
                val context = binding.root.context
                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)) {
                    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    dep.mediaPickerLauncher.launch(request)
                } else {
                    dep.galleryPickerLauncher.launch("video/*")
                }
            }
            2 -> {
                val view = target as NoticeInputView
                // Setting null text leaves the field empty.
                view.binding.input.setText(null)
            }
            else -> {
                DefaultPlayerUiController.d(target as DefaultPlayerUiController, v)
            }
        }
    }
}
