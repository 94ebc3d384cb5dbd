/*
 * Shows the user coupon screen as a half-height web flow dialog with a full-screen, frameless
 * style. Its view model is built lazily from two injected factories. The factories combine four
 * activity-scoped view models with a per-user fetch use case created from the navigation argument
 * userId.
 */
package show.grip.presentation.usercoupon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.common2.addSystemUiFlags
import app.usecase.UserWebFetchUseCase
import app.viewmodel2.FragmentViewModelProducer
import app.dialog.navigation.UserCouponDialogFragmentArgs
import show.grip.R
import show.grip.presentation.web.dialog.DialogScaleType

class UserCouponDialogFragment : Hilt_UserCouponDialogFragment() {
    /**
     * Activity-scoped, so these instances are shared with other fragments of the same activity
     * rather than recreated per dialog.
     */
    val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    val webFlowViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    val inAppReviewViewModel: InAppReviewViewModel by activityViewModels()
    val schemeViewModel: SchemeViewModel by activityViewModels()

    @Inject
    lateinit var webDialogViewModelFactory: WebFlowDialogViewModel.Factory

    @Inject
    lateinit var sharedViewModelFactory: UserWebFetchUseCase.UserWebFetchFactory

    // Scoped to this fragment; built by the injected factory from the navigation arguments.
    private val webDialogViewModel: WebFlowDialogViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val args = navArgs<UserCouponDialogFragmentArgs>()
            // The arguments are positional and must follow the factory's parameter order; the
            // fetch use case is created per userId each time the factory runs.
            webDialogViewModelFactory.create(
                sharedViewModelFactory.create(args.value.userId),
                schemeViewModel,
                inAppReviewViewModel,
                commonToastViewModel,
                webFlowViewModel,
                lifecycleHandle,
                savedStateHandle,
                null,
                getString(R.string.user_coupon_title),
                DialogScaleType.Half,
                true,
                true
            )
        }
    )

    /**
     * First access runs the factory, so it depends on the injected fields already being set.
     */
    override fun getViewModel(): WebFlowDialogViewModel = webDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Talkie_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the light-navigation-bar flag once the view exists.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }
}
