/*
 * Groups the fragment managers and notification helper that DefaultPayloadHandler reads when
 * showing a payload.
 */
package app.notification.live

import androidx.fragment.app.FragmentManager
import notification.NotificationHelper

class FragmentBinding(
    val fragmentManager: FragmentManager,
    val removeOnPauseFragmentManager: FragmentManager,
    val systemNotificationRegister: NotificationHelper,
)
