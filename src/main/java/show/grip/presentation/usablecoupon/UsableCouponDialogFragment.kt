/*
 * Shows the list of usable coupons as a small web-flow dialog. The fragment builds its
 * WebFlowDialogViewModel through a fragment-scoped factory. That factory is fed the contentId from
 * the navigation arguments and the activity-scoped scheme, review, toast and navigator view
 * models, so those instances are shared with the host activity. getViewModel hands out that dialog
 * view model.
 */
package show.grip.presentation.usablecoupon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.common2.addSystemUiFlags
import usecase.ProductCategoryResponseMapper
import app.viewmodel2.FragmentViewModelProducer as FragmentStateFactory
import app.coupon.ui.UsableCouponDialogFragmentArgs
import show.grip.R
import show.grip.presentation.web.dialog.DialogScaleType

@AndroidEntryPoint
class UsableCouponDialogFragment :
    Hilt_UsableCouponDialogFragment() {
    @Inject
    lateinit var webDialogFactory: WebFlowDialogViewModel.Factory

    @Inject
    lateinit var brabeLia: ProductCategoryResponseMapper

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val webFlowViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()

    private val inAppReviewViewModel : InAppReviewViewModel by activityViewModels()

    private val schemeViewModel : SchemeViewModel by activityViewModels()

    private val webDialogViewModel: WebFlowDialogViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = FragmentStateFactory(this) { lifecycleHandle, savedStateHandle ->
            val args = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
            // contentId is converted by brabeLia before it is handed on, and the dialog title
            // comes from the coupon list string resource.
            webDialogFactory.create(
                brabeLia.create(UsableCouponDialogFragmentArgs.fromBundle(args).contentId),
                schemeViewModel, inAppReviewViewModel, commonToastViewModel, webFlowViewModel,
                lifecycleHandle, savedStateHandle, null, getString(R.string.coupon_title_list), DialogScaleType.Small, true, true,
            )
        },
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the flag is applied to the created view, which asks
        // for dark navigation bar icons.
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
    }

    override fun getViewModel(): WebFlowDialogViewModel = webDialogViewModel
}
