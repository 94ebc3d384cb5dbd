package show.grip.presentation.contentplay.recommend.tab.view

import app.ui.contract.FragmentInfoDiff
import feed.following.adapter.FollowingFeedPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.binding.TabPagerBinding3
import brivizo.BriviZoTabErrorToast
import brivizo.BriviZoTabFragmentArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.presentation.contentplay.recommend.tab.viewmodel.RecommendedContentTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.neterror.ErrorMessageConverter
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class BriviZoTabFragment : Hilt_BriviZoTabFragment<TabPagerBinding3>() {

    @Inject
    lateinit var errorMessageConverter: ErrorMessageConverter

    @Inject
    lateinit var viewModelFactory: RecommendedContentTabViewModel.Factory

    // Scoped to this fragment and built through the injected factory
    private val recommendViewModel: RecommendedContentTabViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(sharedViewModel.value, args.contentId) }
    )

    private val args by navArgs<BriviZoTabFragmentArgs>()

    /**
     * Shared with the activity so the selected tab can be read by sibling screens.
     */
    val sharedViewModel = activityViewModels<RecommendedContentSharedViewModel>()
    val toastViewModel = activityViewModels<CommonBrabeLiaViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(recommendViewModel) {
            // Collection runs only while the view is at least STARTED and is cancelled with the
            // view lifecycle, so a recreated view starts fresh collectors instead of stacking
            // them. A back click closes the page; an error shows its message as a toast; the
            // selected tab index moves the pager.
            tabsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, STARTED).onEach {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            sequenceFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, STARTED).onEach {
                BriviZoTabErrorToast(this@BriviZoTabFragment).show(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            selectedTabFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, STARTED).onEach {
                requireBinding().pager.setCurrentItem(it, false)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding3 {
        return TabPagerBinding3.inflate(inflater, container, false).apply {
            // The adapter takes this fragment as host, so its pages are child fragments tied to
            // this fragment's lifecycle.
            this.pager.adapter = FollowingFeedPagerAdapter(this@BriviZoTabFragment, FragmentInfoDiff())
            // Binds to the view lifecycle rather than the fragment's, so data binding stops
            // observing when the view is destroyed even if the fragment survives on the back
            // stack.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(recommendViewModel)
        }
    }

    companion object {
        /** The page reads its content id from the "contentId" argument, as the other pages pass it. */
        @JvmStatic
        fun newInstance(contentId: String): BriviZoTabFragment =
            BriviZoTabFragment().apply { arguments = bundleOf("contentId" to contentId) }
    }

}
