/*
 * Turns each banner view state into fragment view updates and calls the view model's optional
 * listener. Loading, Loaded and Error each have their own branch, and any other state does
 * nothing.
 */
package banner2

import com.zenvitec.booster.external.BannerFragment
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModel
import kotlin.jvm.internal.Lambda

class BannerStateHandler(@JvmField val fragment: BannerFragment) :
	Lambda<Unit>(1), (BannerViewModel.BannerViewState) -> Unit {

	//BannerViewModel.BannerViewState가 BannerViewState.Loading일 때 또는 BannerViewState.Loaded일 때 또는 BannerViewState.Error 일 때의 분기가 있습니다.
	override fun invoke(state: BannerViewModel.BannerViewState) {
		if (state is BannerViewModel.BannerViewState.Loading) {
			fragment.showLoadingView()
			fragment.viewModel.listener?.onLoading()
		} else if (state is BannerViewModel.BannerViewState.Loaded) {
			fragment.updateBannerListView(
				state.banners,
				state.autoSwipeIntervalMillis
			)

			// A loaded but empty list still counts as an error for the listener, though the list
			// view has already been updated with it.
			if (state.banners.isEmpty()) {
				fragment.viewModel.listener?.onError()
			} else {
				fragment.viewModel.listener?.onSuccess()
			}
		} else if (state is BannerViewModel.BannerViewState.Error) {
			fragment.showErrorView(state.messageResId)
			fragment.viewModel.listener?.onError()
		}
	}
}
