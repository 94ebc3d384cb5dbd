package app.join.callbacks

import android.app.Application
import app.boot.ChannelBoot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import show.grip.presentation.join.JoinViewModel

/**
 * 전화번호별 최대 계정 수 초과 안내 다이얼로그 표시
 */
suspend fun showMaxAccountsPerPhoneDialogCoroutine(
    vm: JoinViewModel,
    phoneNumber: String
) {
    // With no current user, the function returns without fetching or emitting anything.
    val userStory = vm.userStore.userFlow().first() ?: return

    // This suspends until the Rx single completes; an error from it propagates and skips the emit.
    val adminUrl = vm.userRepository.getAdminUrl(userStory.id).await()
    val bootParams = userStory.let { user ->
        val userTypeLabel = ChannelBoot.getUserTypeLabel(user.userType, vm.getApplication<Application>())
        ChannelBoot.createBootParams(
            user.name,
            user.id,
            adminUrl,
            userTypeLabel
        )
    }
    // emit suspends until collectors accept it, so this call may not return immediately.
    vm.maxAccountsPerPhoneDialogEvent.emit(Pair(phoneNumber, bootParams))
}
