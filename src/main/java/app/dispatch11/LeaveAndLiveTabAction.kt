/*
 * Runs one of two actions on an untyped target, chosen by switchValue: 0 runs the account leave
 * flow and 1 logs the live tab's default store params.
 */
package app.dispatch11

import app.usecase.executeUnit
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import co.dalleno.sns.domain.model.SnsAuthTypeDomain
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.toObservable
import show.grip.presentation.leave.LeaveNavDestViewModel

internal class LeaveAndLiveTabAction(
    private val target: Any,
    private val switchValue: Int
) : () -> Unit {
    override fun invoke() {
        // Any switchValue other than 0 or 1 does nothing.
        when(switchValue) {
            0 -> {
                // The leave use case must complete before any SNS disconnect starts. The loading
                // flag is cleared in doFinally, so it resets on success, on error and on disposal.
                // Success closes the screen, and failure goes to noticeError. The subscription is
                // tracked in the view model's disposables.
                val viewModel : LeaveNavDestViewModel = target as LeaveNavDestViewModel

                // 탈퇴 처리 후 모든 SNS 계정 연동 해제
                viewModel.leave.executeUnit()
                    .andThen(SnsAuthTypeDomain.entries.toObservable().flatMapCompletable(viewModel::resignFromSns))
                    .doOnSubscribe { viewModel.setLoading(true) }
                    .doFinally { viewModel.setLoading(false) }
                    .subscribe(viewModel.navigator::close, viewModel::noticeError)
                    .addTo(viewModel.disposables)
            }
            1 -> {
                // The cast throws ClassCastException if the target is not a LiveTabViewModel.
                val liviTabViewModel : LiveTabViewModel = target as LiveTabViewModel
                liviTabViewModel.gripLogger.log(LiveTabViewModel.defaultStoreParams())
            }
        }
    }
}
