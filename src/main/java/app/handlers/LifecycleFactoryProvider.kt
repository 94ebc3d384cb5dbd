/*
 * Creates a view model from a fragment's injected factory when given a LifecycleHandle and
 * SavedStateHandle, with type picking the fragment and factory. Type 0 reads ten view model
 * holders from a GalnoToNavDestFragment and passes their values plus the lifecycle handle. Any
 * other type reads a web destination, four view models and a localized title from a
 * PaidServicePolicyDialogFragment and passes both handles.
 */
package app.handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import show.grip.R
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.paidservicepolicy.PaidServicePolicyDialogFragment
import show.grip.presentation.web.dialog.DialogScaleType

class LifecycleFactoryProvider(val fragment: Fragment, val type: Int) :
    (LifecycleHandle, SavedStateHandle) -> Any? {
  override operator fun invoke(
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle
  ): Any? {
    // Type 0 needs a GalnoToNavDestFragment; every other type needs a
    // PaidServicePolicyDialogFragment.
    when (type) {
      0 -> {
        val fragment = fragment as GalnoToNavDestFragment
        val galnoToViewModelFactory = fragment.galnoToViewModelFactory
        // Each .value is read in argument order before create runs. savedStateHandle is not passed
        // in this branch.
        return galnoToViewModelFactory.create(
            fragment.contentActionViewModel.value,
            fragment.gameViewModel.value,
            fragment.gameAndChatInputViewModel.value,
            fragment.screenshotViewModel.value,
            fragment.filterControlViewModel.value,
            fragment.screenshotSharedViewModel.value,
            fragment.belteFenViewModel.value,
            fragment.qnaInputViewModel.value,
            fragment.brabeLiaViewModel.value,
            fragment.navigatorViewModel.value,
            lifecycleHandle
        )
      }
      else -> {
        val fragment = fragment as PaidServicePolicyDialogFragment
        val webFlowDialogViewModelFactory = fragment.webFlowDialogViewModelFactory
        val webDestination = fragment.getAgreeTermsOfPaidServiceWebDestination
        val schemeViewModel = fragment.selneNo.value
        val IReviewPopupService = fragment.inAppReviewViewModel.value
        val CommonBrabeLiaViewModelImpl = fragment.commonToastViewModel.value
        val navigatorViewModel = fragment.navigatorViewModel.value
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // branch must run while the fragment has a context.
        val requireContext = fragment.requireContext()
        val format = requireContext.getString(R.string.navigator_agree_paid_service_title)
        // Both handles go through here, alongside a null slot, the localized title,
        // DialogScaleType.Covered and two true flags in fixed positions.
        return webFlowDialogViewModelFactory.create(
            webDestination,
            schemeViewModel,
            IReviewPopupService,
            CommonBrabeLiaViewModelImpl,
            navigatorViewModel,
            lifecycleHandle,
            savedStateHandle,
            null,
            format,
            DialogScaleType.Covered,
            true,
            true
        )
      }
    }
  }
}
