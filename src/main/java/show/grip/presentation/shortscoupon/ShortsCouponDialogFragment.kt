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
import app.ui.shortscoupon.DialogViewModelInitializer
import app.common2.addSystemUiFlags
@AndroidEntryPoint
class ShortsCouponDialogFragment: app.main.showshortscoupon.AbsShortsCouponDialogFragment() {

    override val webDialogViewModel by viewModels<WebFlowDialogViewModel>(
        factoryProducer = DialogViewModelInitializer(this) {
            // The fragment must be created with arguments; otherwise RequiredArgumentsSupplier
            // throws here.
            webFlowFactory.create(RequiredArgumentsSupplier(this).invoke())
        },
    )

    @Inject
    lateinit var webFlowFactory: WebFlowDialogViewModel.Factory
    @Inject
    lateinit var logger: AutoFactoryHelper

    /**
     * These are scoped to the activity, so state is shared with the host and survives dismissing
     * the dialog.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val webFlowNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val inAppReviewViewModel: InAppReviewViewModel by activityViewModels()
    private val schemeViewModel: SchemeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.addSystemUiFlags(16)
    }
}
