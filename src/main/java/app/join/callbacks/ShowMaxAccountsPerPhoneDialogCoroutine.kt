/*
 * Gathers the current user's details and an admin URL, builds boot parameters from them, and emits
 * those parameters with the phone number as the dialog event.
 */
package app.join.callbacks

import android.app.Application
import app.boot.ChannelBoot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx3.await
import show.grip.presentation.join.JoinViewModel

/**
 * 전화번호별 최대 계정 수 초과 안내 다이얼로그 표시
 */
suspend fun showMaxAccountsPerPhoneDialogCoroutine(
    vm: JoinViewModel,
    phoneNumber: String?
) {
    // Returns without emitting anything when the user flow completes empty.
    val userStory = vm.user.getMyUser().firstOrNull() ?: return

    val adminUrl = vm.adminUrlForUser.execute(userStory.userId).await()
    val bootParams = userStory.let { user ->
        val userTypeLabel = ChannelBoot.getUserTypeLabel(user.type, vm.getApplication<Application>())
        ChannelBoot.createBootConfigExt(
            user.name,
            user.userId,
            adminUrl,
            userTypeLabel
        )
    }
    vm.maxAccountsPerPhoneDialogEvent.emit(Pair(phoneNumber, bootParams))
}
