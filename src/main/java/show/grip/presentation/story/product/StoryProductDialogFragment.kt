/*
 * Shows a story's products as a bottom sheet of tabbed pages and owns the StoryProductViewModel
 * that its child fragments reach through requireParentFragment. The model is built in this
 * dialog's scope from the route arguments plus four activity-scoped models, so toasts, web flows,
 * reviews and schemes live on after the sheet closes. Once the view exists, the fragment observes
 * the model's events to open web or sign-in dialogs, refresh, or dismiss itself.
 */
package show.grip.presentation.story.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common2.addSystemUiFlags
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.scheme.viewmodel.SchemeViewModel
import app.ui.binding.TabPagerBinding2 as TabPagerBinding
import app.ui.contract.BottomSheetBinder
import app.viewmodel2.FragmentViewModelProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.domain.model.Referrer
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment

@AndroidEntryPoint
class StoryProductDialogFragment : Hilt_StoryProductDialogFragment<TabPagerBinding>() {
    /**
     * Activity-scoped so toasts, web flows, review and schemes outlive the bottom sheet after it
     * closes.
     */
    private val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val webFlowViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()
    private val schemeViewModel by activityViewModels<SchemeViewModel>()

    /**
     * Hilt fills this before onCreate, so the lazy viewModel delegate below can use it on first
     * access.
     */
    @Inject
    lateinit var viewModelFactory: StoryProductViewModel.Factory
    /**
     * Scoped to this dialog, and the child fragments take the parent's model; built through the
     * assisted factory from the route's story id and product count.
     */
    private val viewModel: StoryProductViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val storyId = requireArguments().getString("storyId")!!
            // A missing "storyId" argument makes the !! throw, while a missing "productCount"
            // reads as 0 from the Bundle; the same id also forms the Story referrer passed to the
            // model.
            viewModelFactory.create(
                schemeViewModel, inAppReviewViewModel, commonToastViewModel, webFlowViewModel,
                lifecycleHandle, savedStateHandle,
                storyId, requireArguments().getInt("productCount"), Referrer.Story(storyId),
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog, because onCreateDialog reads the theme that
        // setStyle stores.
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082708)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
        // registered again when the view is recreated, without stacking duplicates.
        viewModel.run {
            // A web page the product pages open is shown in a web node dialog of their group.
            popupEvent.observe(viewLifecycleOwner) { args ->
                WebNodeDialogFragment.newInstance(args).show(hideOnUserStayPauseFragmentManager(), null)
            }
            refreshEvent.observe(viewLifecycleOwner) { refresh() }
            // A login request opens the sign-in dialog, with no referrer.
            navigationEvent.observe(viewLifecycleOwner) {
                AlmeLiaDialogFragment().apply {
                    arguments = bundleOf("referrer" to null)
                }.show(hideOnUserStayPauseFragmentManager(), null)
            }
            closeEvent.observe(viewLifecycleOwner) { dismissSafely() }
        }
    }

    /**
     * The theme property holds the value set in onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding =
        BottomSheetBinder.inflate2(inflater, container, childFragmentManager)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                setSelectionSource(viewModel.cartBadge)
            }
}
