/*
 * Handles clicks for several unrelated screens through one listener class. The integer kind picks
 * a branch, and target is cast to the type that branch expects. Kinds 0 to 6 each have their own
 * action, and any other value falls through to DefaultPlayerUiController. If kind and target don't
 * match, the cast throws a ClassCastException, and it does so only when the click happens.
 */
package app.ui.listeners

import show.grip.R
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.common2.dismissSafely
import app.common2.navigateSafely
import app.navigation.route.Destination
import app.shorts.upload2.ShortsUploadDependencies
import app.streamer.RtmpStreamerV2
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView
import co.dalleno.notification.ui.dialog.marketing.NotificationMarketingSettingDialogFragment
import io.channel.libs.youtube.ui.DefaultPlayerUiController
import recommend.ui.ValnoLioPresenter
import ui.seekbar.NoticePresenter
import app.ui.click4.PermissionsFragmentDeps

class ActionClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // bindingProvider is invoked before the dismiss. If it is null, the safe call
                // skips it and the dialog is still dismissed.
                val fragment = target as NotificationMarketingSettingDialogFragment
                fragment.bindingProvider?.invoke()
                fragment.dismissSafely()
            }

            1 -> (target as NoticePresenter).clickHandler.handleClick()
            2 -> (target as PermissionsFragmentDeps).navigator.host.close()
            3 -> (target as ShortsUploadDependencies).let { fragment ->
                val controller = fragment.findNavController.invoke()
                val destination = Destination.ProductSelection
                // The product-selection URI is built from the context of the binding root and a
                // single argument taken from eventReceiver. It is then navigated to with slide
                // transition options.
                val uri = destination.buildUriRequest(
                    fragment.requireBinding.invoke().root.context,
                    arrayOf(fragment.eventReceiver.navigationArgument())
                )
                val slideOptions = Destination.createSlideOptions()
                controller.navigateSafely(uri, slideOptions)
            }

            4 -> (target as RtmpStreamerV2).let { streamer ->
                streamer.stopAnimations()
                if (view.id == R.id.togglePlayButton) streamer.playAnimation.start()
                else if (view.id == R.id.toggleMuteButton) streamer.muteAnimation.start()
            }

            5 -> (target as ValnoLioPresenter).eventReceiver.onActionClick()
            // Inside this block, the lambda parameter named view shadows onClick's view parameter,
            // so view here means the NoticeInputContainerView and not the clicked View.
            6 -> (target as NoticeInputContainerView).let { view ->
                view.flag = !view.flag
                view.applyExpandedState()
                val binding = view.binding
                // current is read after the toggle. When flag becomes true, the exit-fullscreen
                // icon is shown; when it becomes false, the enter icon is shown.
                val current = view.flag
                with(binding.expandButton) {
                    setImageDrawable(
                        if (current) ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_notice_fullscreen_exit
                        )
                        else ContextCompat.getDrawable(context, R.drawable.ic_notice_fullscreen_enter)
                    )
                    // The tint is set again together with the new drawable, so the swapped icon
                    // keeps the notice icon colour.
                    imageTintList =
                        ColorStateList
                            .valueOf(ContextCompat.getColor(context, R.color.field_notice_icon_tint))
                }
                // These three refreshes run after the expanded state has been applied, so each one
                // sees the updated flag.
                view.updateInputField()
                view.updateLayout()
                view.updateSendButton()
            }

            else -> DefaultPlayerUiController.c(target as DefaultPlayerUiController, view)
        }
    }
}
