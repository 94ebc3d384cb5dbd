/*
 * Shows a Default notification payload either as a system notification or as an in-app dialog,
 * based on the display type resolved from the payload. FragmentBinding supplies the notification
 * helper and two fragment managers. The first is searched for the nested streaming screen, and the
 * second hosts the dialog. The in-app dialog is skipped while the streaming tab host's navigation
 * sits on the watch destination.
 */
package app.notification.live

import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import app.common2.toBundle
import display.NotificationDisplayType
import show.grip.R
import timber.log.Timber
import navhost.navController
import show.grip.presentation.inapppush.InAppPushDialogFragment

class DefaultPayloadHandler(
    private val binding: FragmentBinding,
) {
    operator fun invoke(defaultPayload: NotificationPayloadDomain.Default) {
        val displayType = NotificationDisplayType.Resolver.resolve(defaultPayload)
        Timber.tag(TAG)
        Timber.d("onChanged defaultPayload=$defaultPayload, displayType=$displayType")
        when (displayType) {
            NotificationDisplayType.System -> {
                binding.systemNotificationRegister.showNotification(
                    title = defaultPayload.title,
                    body = defaultPayload.body,
                    bundle = defaultPayload.rawData.toBundle(),
                )
            }

            NotificationDisplayType.InApp -> {
                // Walks from the streaming fragment to its tab host child, then to its nav
                // controller's current destination. Any missing link yields null, which counts as
                // not visible.
                val streamingFragment =
                    binding.fragmentManager.findFragmentById(R.id.shorts_streaming_fragment)
                        ?.childFragmentManager
                        ?.findFragmentById(R.id.shortsStreamingTabHostFragment)
                        ?.navController()
                        ?.currentDestination
                val isStreamingFragmentVisible =
                    streamingFragment?.id == R.id.shortsStreamingWatchFragment
                if (isStreamingFragmentVisible) {
                    Timber.tag(TAG)
                    Timber.d("maybeShowInAppNotificationDialog isStreamingFragmentVisible=true")
                } else {
                    InAppPushDialogFragment.newInstance(payload = defaultPayload)
                        .show(binding.removeOnPauseFragmentManager, null)
                }
            }
        }
    }

    private companion object {
        const val TAG = "GripLiveNotificationPayloadEventObserver"
    }
}
