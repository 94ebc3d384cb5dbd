/*
 * Suspending callback that emits `Unit` on the notification dialog event only when
 * `getShowNotificationMyTabDialog` returns true; the scope argument is not used.
 */
package app.mypage.listener

import cB.L_2
import show.grip.presentation.main.mypage.MyPageViewModel

class NotificationDialogCheckCoroutine(
    private val viewModel: MyPageViewModel,
) : suspend (L_2) -> Unit {

    override suspend fun invoke(scope: L_2) {
        val getShowNotificationMyTabDialog = viewModel.dependencies.getShowNotificationMyTabDialog
        if (!getShowNotificationMyTabDialog.invoke()) {
            return
        }
        viewModel.showNotificationDialogEvent.e(Unit)
    }
}
