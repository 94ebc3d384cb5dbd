/*
 * Groups two fragment managers and a notification helper into one value with no behavior.
 */
package app.review

import androidx.fragment.app.FragmentManager
import notification.NotificationHelper

@Suppress("unused")
class ReviewFragmentManagers(
    val fragmentManager: FragmentManager,
    val removeOnPauseFragmentManager: FragmentManager,
    val systemNotificationRegister: NotificationHelper
)
