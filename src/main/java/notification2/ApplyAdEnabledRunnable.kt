/*
 * When run, edits the settings store so isFollowEnabled takes the given flag.
 */
package notification2

import io.reactivex.rxjava3.functions.Action

class ApplyAdEnabledRunnable(
    private val opened: NotificationSettingsRepositoryImpl,
    private val isFollowed: Boolean,
) : Action {
    override fun run() = opened.notificationSettingsPrefs.edit(SetSecondFlagFunction(isFollowed))
}
