/*
 * When run, edits the settings store so isShoppingEnabled takes the given flag.
 */
package notification2

import io.reactivex.rxjava3.functions.Action

class ApplyEmailEnabledRunnable(
    private val opened: NotificationSettingsRepositoryImpl,
    private val isFollowed: Boolean,
) : Action {
    override fun run() = opened.notificationSettingsPrefs.edit(SetFirstFlagFunction(isFollowed))
}
