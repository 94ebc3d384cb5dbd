/*
 * When run, edits the settings store so isAllNotificationEnabled takes the given flag.
 */
package notification2

import io.reactivex.rxjava3.functions.Action

class ApplyPushEnabledRunnable(
    private val opened: NotificationSettingsRepositoryImpl,
    private val isFollowed: Boolean,
) : Action {
    override fun run() = opened.notificationSettingsPrefs.edit(SetFourthFlagFunction(isFollowed))
}
