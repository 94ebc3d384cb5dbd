/*
 * Serves as a two-argument callback whose behavior is fixed by an integer id given at
 * construction. Id 0 builds the shorts coupon dialog's view model, id 1 feeds a capture screen its
 * images, and any other id builds the web node dialog's view model. The constructor's object is
 * cast to the owner type the id expects, and both arguments are cast to that branch's types. A
 * mismatched id, owner or argument therefore fails with ClassCastException.
 */
package app.ui.shortscoupon

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import app.common2.setOrPostValue
import show.grip.presentation.R
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.beltefen.model.BelteFenImage
import show.grip.presentation.shortscoupon.ShortsCouponDialogFragment
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import web.dialog.args.WebNodeDialogFragmentArgs

class DialogViewModelInitializer(private val viewModel: Any, private val lazyViewModelId: Int) :
    (Any?, Any?) -> Any? {

    // The id picks which owner this callback serves and how its two arguments are read.
    override fun invoke(first: Any?, second: Any?): Any? {
        when (lazyViewModelId) {
            0 -> {
                // Branch 0 and the default branch read the two arguments as the lifecycle handle
                // and saved state handle, which they forward to the factory.
                val lifecycleHandle = first as LifecycleHandle
                val savedStateHandle = second as SavedStateHandle
                // The args delegate is read only when args is first accessed, which here is when
                // the destination is created from shortsId.
                val args by (viewModel as ShortsCouponDialogFragment).navArgs<ShortsCouponDialogFragmentArgs>()
                return viewModel.viewModelFactory.create(
                    viewModel.getShortsCouponWebDestinationFactory.create(args.shortsId),
                    viewModel.schemeViewModel.value,
                    viewModel.inAppReviewViewModel.value,
                    viewModel.toastViewModel.value,
                    viewModel.navigatorViewModel.value,
                    lifecycleHandle,
                    savedStateHandle,
                    null,
                    viewModel.getString(R.string.coupon),
                    DialogScaleType.Small,
                    true,
                    true,
                )
            }

            1 -> {
                val capturedImage = first as BelteFenImage
                @Suppress("UNCHECKED_CAST")
                val detailImages = second as List<BelteFenImage>
                (viewModel as CaptureBelteFenScreen).let {
                    // Loading is raised before either sink receives its images. This branch
                    // returns Unit because it builds nothing.
                    it.loading.setOrPostValue(true)
                    it.capturedImageSink.accept(capturedImage)
                    it.detailImagesSink.accept(detailImages)
                }
                return Unit
            }

            else -> {
                val lifecycleHandle = first as LifecycleHandle
                val savedStateHandle = second as SavedStateHandle
                val args by (viewModel as WebNodeDialogFragment).navArgs<WebNodeDialogFragmentArgs>()
                return viewModel.webFlowDialogViewModelFactory.create(
                    viewModel.getUrlWebDestination.also {
                        // The URL from the navigation args is emitted into the destination before
                        // that same destination object is handed to the factory.
                        it.emitUrl(args.url)
                    },
                    viewModel.schemeViewModel.value,
                    viewModel.inAppReviewViewModel.value,
                    viewModel.toastViewModel.value,
                    viewModel.navigatorViewModel.value,
                    lifecycleHandle,
                    savedStateHandle,
                    args.groupId,
                    "",
                    args.scaleType,
                    args.useTopPadding,
                    args.shouldShowClose,
                )
            }
        }
    }
}
