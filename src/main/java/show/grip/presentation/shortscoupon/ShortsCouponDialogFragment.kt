/*
 * Shows the shorts coupon page as a small web-flow dialog wired through Hilt. Its
 * WebFlowDialogViewModel comes from an injected factory, fed with a ShortsUseCase built from the
 * shorts id in the navigation arguments, four activity-scoped view models and the coupon title
 * string. The view model is created lazily on first access, so injection must already have run by
 * then.
 */
package show.grip.presentation.shortscoupon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.cart.putin.AutoFactoryHelper
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.viewmodel2.FragmentViewModelProducer as DialogViewModelInitializer
import app.data.ContentFeedApi
import app.ui.shortscoupon.ShortsCouponDialogFragmentArgs
import app.usecase.ShortsUseCase
import show.grip.R
import show.grip.presentation.web.dialog.DialogScaleType
import app.common2.addSystemUiFlags
@AndroidEntryPoint
class ShortsCouponDialogFragment: Hilt_ShortsCouponDialogFragment() {

    /**
     * The factory lambda runs only when the view model is first created; it reads arguments
     * through RequiredArgumentsSupplier, so a dialog shown without arguments throws at that point.
     */
    private val webDialogViewModel by viewModels<WebFlowDialogViewModel>(
        factoryProducer = DialogViewModelInitializer(this) { lifecycleHandle, savedStateHandle ->
            val args = ShortsCouponDialogFragmentArgs.fromBundle(RequiredArgumentsSupplier(this).invoke())
            // logger is the shorts coupon page's use-case factory (@AutoFactory: it holds the web repository).
            webFlowFactory.create(
                ShortsUseCase(logger.provider.get() as ContentFeedApi, args.shortsId),
                schemeViewModel, inAppReviewViewModel, toastViewModel, webFlowNavigatorViewModel,
                lifecycleHandle, savedStateHandle, null, getString(R.string.coupon), DialogScaleType.Small, true, true,
            )
        },
    )

    /**
     * Hands the lazily built view model to the base class, which triggers its creation on first
     * call.
     */
    override fun getViewModel(): WebFlowDialogViewModel = webDialogViewModel

    @Inject
    lateinit var webFlowFactory: WebFlowDialogViewModel.Factory
    @Inject
    lateinit var logger: AutoFactoryHelper

    /**
     * These are activity-scoped, so the instances are shared with the host activity and its other
     * fragments rather than owned by this dialog.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val webFlowNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val inAppReviewViewModel: InAppReviewViewModel by activityViewModels()
    private val schemeViewModel: SchemeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the light navigation-bar system UI flag to this view once it exists.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }
}
