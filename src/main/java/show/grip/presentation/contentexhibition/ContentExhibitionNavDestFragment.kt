/*
 * Hosts the content exhibition screen. It inflates a collapsing-header layout, binds it to a
 * ContentExhibitionViewModel, and turns navigation events into nav-controller calls. An injected
 * assisted factory builds that view model from two activity-scoped view models, a lifecycle handle
 * and the exhibitionSeq navigation argument. The navigator view model comes from the activity, so
 * other fragments of the same activity share its events. Those events are observed with the view
 * lifecycle owner, so each cart, close or user-page event becomes one navigation while the view
 * exists.
 */
package show.grip.presentation.contentexhibition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CollapsingHeaderBinding
import javax.inject.Inject
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel.ContentExhibitionViewModelFactory
import app.ui.contract.ContentListSetup.setupContentList
import androidx.navigation.fragment.findNavController
import app.callbacks.ContentExhibitionNavDestArgs
import app.main.navigation.ActionToGripWebFragment
import app.callbacks5.ActionToUserPage
import app.rx.adapter.WebFragmentNavArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class ContentExhibitionNavDestFragment : Hilt_ContentExhibitionNavDestFragment<CollapsingHeaderBinding>() {
    @Inject
    lateinit var viewModelFactory: ContentExhibitionViewModelFactory

    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navigatorViewModel: ContentExhibitionNavigatorViewModel by activityViewModels()

    /**
     * viewModels is lazy, so this factory runs on first access, which is inside createBinding. The
     * navigation arguments must hold exhibitionSeq by then.
     */
    private val viewModel: ContentExhibitionViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            viewModelFactory.create(
                brabeLiaViewModel,
                navigatorViewModel,
                lifecycleHandle,
                navArgs<ContentExhibitionNavDestArgs>().value.exhibitionSeq,
            )
        },
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CollapsingHeaderBinding = CollapsingHeaderBinding.inflate(inflater, container, false).apply {
        // Passing null removes any custom insets listener, so the toolbar goes back to default
        // insets handling.
        collapsingToolbar.setOnApplyWindowInsetsListener(null)
        setupContentList(content)

        // Both the outer binding and the nested content binding need the view lifecycle owner.
        // Without it their LiveData expressions would not update, or would outlive the view.
        lifecycleOwner = viewLifecycleOwner
        setEvent(viewModel.exhibitionUi)
        content.apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel.contentListUi
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered again on each view creation and stop when the view is
        // destroyed. This avoids duplicate observers after the fragment returns from the back
        // stack.
        navigatorViewModel.cartEvent.observe(viewLifecycleOwner, ::navigateToCart)
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner, ::goBack)
        navigatorViewModel.userPageEvent.observe(viewLifecycleOwner, ::navigateToUserPage)
    }

    private fun navigateToCart(args: WebFragmentNavArgs) {
        findNavController().navigate(ActionToGripWebFragment(args.webFragmentArgs, args.webDestType))
    }

    /**
     * The payload is ignored; each close event pops exactly one back-stack entry.
     */
    private fun goBack(any: Any) {
        findNavController().popBackStack()
    }

    private fun navigateToUserPage(args: UserPageNavDestFragmentArgs) {
        // Carries over the user id and the requested tab from the event.
        findNavController().navigate(ActionToUserPage(args.userId, args.userPageTabType))
    }
}
