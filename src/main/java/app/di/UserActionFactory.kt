package app.di

import app.data.ContentApi
import app.data.ContentListApi
import app.dorrinor.GetInvitationShareMessage
import app.main.navigation.UserActionViewModel
import app.usecase.BlockAndReviewUseCase
import app.usecase.FollowUseCase
import app.usecase.FollowUseCase3
import app.usecase.FollowUser
import app.usecase.ReservationPush
import app.usecase.ReservationPushUseCase2
import app.usecase.UserBlockUseCase
import app.usecase.UserUnfollowUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import javax.inject.Provider
import show.grip.presentation.UserActionResultSharedViewModel

/**
 * Creates the user-action view model (follow, block, share, live and reservation push) on the
 * follow, block, member, share and reservation-push repositories.
 */
class UserActionFactory(
    private val appComponent: AppComponent,
    private val activityComponent: ActivityComponent,
    private val reservationPushRepositoryProvider: Provider<ContentListApi>,
    private val reviewRepositoryProvider: Provider<ContentApi>,
) : UserActionViewModel.Factory {
    override fun create(
        signInResultSharedViewModel: SignInResultSharedViewModel,
        commonBrabeLia: CommonBrabeLiaViewModel,
        userActionResultSharedViewModel: UserActionResultSharedViewModel,
    ): UserActionViewModel = UserActionViewModel(
        appComponent.applicationProvider.get(),
        activityComponent.loginStatusUseCaseProvider.get(),
        FollowUseCase3(appComponent.jobProvider.get(), appComponent.playerRepositoryProvider.get()),
        FollowUseCase(appComponent.jobProvider.get()),
        BlockAndReviewUseCase(appComponent.blockRepositoryProvider.get(), reviewRepositoryProvider.get()),
        UserBlockUseCase(appComponent.blockRepositoryProvider.get()),
        GetInvitationShareMessage(appComponent.myUserManagerProvider.get(), appComponent.shareRepositoryProvider.get()),
        appComponent.throwableMessageMapperProvider.get(),
        FollowUser(appComponent.jobProvider.get()),
        UserUnfollowUseCase(appComponent.jobProvider.get()),
        ReservationPush(reservationPushRepositoryProvider.get()),
        ReservationPushUseCase2(reservationPushRepositoryProvider.get()),
        signInResultSharedViewModel,
        commonBrabeLia,
        userActionResultSharedViewModel,
    )
}
