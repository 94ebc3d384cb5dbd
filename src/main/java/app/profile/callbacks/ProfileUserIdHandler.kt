package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import profile.log.OnProfileImageClicked

/**
 * 프로필 유저 ID 처리: 두 번째 플래그가 켜져 있으면 프로필 뷰모델 작업을 실행하고,
 * 아니면 첫 번째 플래그에 따라 해당 유저 프로필로 이동한다.
 */
internal class ProfileUserIdHandler(
    private val owner: ProfileScreenDependencies,
) : Function3<Boolean, Boolean, String, Unit> {

    override fun invoke(isTemp: Boolean, isLast: Boolean, userId: String) {
        val viewModel = owner.profileViewModel
        // isLast is checked first, so when both flags are true the view-model task runs and no
        // navigation happens; when both are false nothing happens.
        if (isLast) {
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = OnProfileImageClicked(viewModel, null))
        } else if (isTemp) {
            owner.profileNavigatorViewModel.openUserProfile(userId)
        }
    }
}
