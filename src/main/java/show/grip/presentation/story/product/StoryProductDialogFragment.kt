package show.grip.presentation.story.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import feedback.FeedbackViewModel
import javax.inject.Inject
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import systembar.hideSystemBar
import ui.inflateProductBottomSheet

@AndroidEntryPoint
class StoryProductDialogFragment : BottomSheetDialogFragment() {
    /**
     * Activity-scoped so toasts, web flows, review and feedback outlive the bottom sheet after it
     * closes.
     */
    private val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val webFlowViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()
    private val feedbackViewModel by activityViewModels<FeedbackViewModel>()

    @Inject
    lateinit var viewModelFactory: StoryProductViewModel.ProductViewModelFactory
    /**
     * Scoped to this dialog, unlike the child fragments, which take the parent's model; built
     * through the assisted factory.
     */
    private val viewModel by fragmentAssistedViewModels<StoryProductViewModel> {
        viewModelFactory.create(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082708)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSystemBar(16, view)
        viewModel.run {
            // Subscribe and buy both navigate from this dialog's nav controller, so the dialog
            // must be inside a navigation host.
            subscribeEvent.observe(viewLifecycleOwner) { directions -> findNavController().navigate(directions) }
            buyEvent.observe(viewLifecycleOwner) { directions -> findNavController().navigate(directions) }
            toastMessage.observe(viewLifecycleOwner) { message -> commonToastViewModel.show(message) }
            // Web flows are handed to the activity-level navigator rather than navigated here.
            webFlowEvent.observe(viewLifecycleOwner) { event -> webFlowViewModel.navigate(event) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflateProductBottomSheet(inflater, container, childFragmentManager)
            .apply {
                // Ties binding observation to the view lifecycle so updates stop once the view is
                // destroyed.
                lifecycleOwner = viewLifecycleOwner
                productModel = viewModel.productUiModel
            }
}
