/*
 * Shows a web flow dialog of DialogScaleType.Half for one tip, chosen by the contentId navigation
 * argument. Its screen view model is built lazily on first access. The injected factory receives a
 * destination made from the contentId, four activity-scoped view models, the lifecycle and
 * saved-state handles, and the tip title string. getViewModel hands that instance to the base
 * class, so the injected fields must already be set when it is first read.
 */
package show.grip.presentation.tips

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import javax.inject.Inject
import show.grip.R
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel.Factory as WebFlowDialogViewModelFactory
import tipsargs.TipsDialogFragmentArgs
import tipsdestination.GetTipsWebDestinationFactory
import app.scheme.viewmodel.SchemeViewModel as TipsViewModel
import app.viewmodel2.FragmentViewModelProducer as ViewModelFactoryProducer
import app.common2.addSystemUiFlags

class TipsDialogFragment : Hilt_TipsDialogFragment() {
    @Inject
    lateinit var webFlowDialogViewModelFactory: WebFlowDialogViewModelFactory

    @Inject
    lateinit var getTipsWebDestinationFactory: GetTipsWebDestinationFactory

    /**
     * Activity-scoped, so these instances are shared with the activity and with any other fragment
     * in it that requests the same types.
     */
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val webFlowDialogNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val inAppReviewViewModel: InAppReviewViewModel by activityViewModels()
    private val tipsViewModel: TipsViewModel by activityViewModels()

    private val webFlowDialogViewModel: WebFlowDialogViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(this) { lifecycleHandle, savedStateHandle ->
            val args by navArgs<TipsDialogFragmentArgs>()
            webFlowDialogViewModelFactory.create(
                getTipsWebDestinationFactory.create(args.contentId),
                tipsViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowDialogNavigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                null,
                requireContext().getString(R.string.videoTipTitle),
                DialogScaleType.Half,
                true,
                true
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the light navigation bar flag to the system UI flags for this dialog's view.
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun newInstance(args: TipsDialogFragmentArgs) =
            TipsDialogFragment().apply {
                this.arguments = Bundle().apply {
                    // Only contentId is copied, and it is the value the view model factory later
                    // reads back through navArgs.
                    putString("contentId", args.contentId)
                }
            }
    }

    /**
     * Reading this property runs the factory lambda above on first access.
     */
    override fun getViewModel(): WebFlowDialogViewModel = this@TipsDialogFragment.webFlowDialogViewModel
}
