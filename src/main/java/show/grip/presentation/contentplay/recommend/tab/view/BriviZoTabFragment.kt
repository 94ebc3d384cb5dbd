package show.grip.presentation.contentplay.recommend.tab.view

import adapter.ContentPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.TabPagerBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dH.RecommendedContentTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.neterror.ErrorMessageConverter
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class BriviZoTabFragment : Hilt_BriviZoTabFragment<TabPagerBinding>() {

    @Inject
    lateinit var presenter: ErrorMessageConverter

    @Inject
    lateinit var viewModelFactory: RecommendedContentTabViewModel.Factory

    // Scoped to this fragment and built through the injected factory
    private val recommendViewModel: RecommendedContentTabViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create() }
    )

    /**
     * Shared with the activity so the selected tab can be read by sibling screens.
     */
    private val sharedViewModel by activityViewModels<RecommendedContentSharedViewModel>()
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(recommendViewModel) {
            // Collection runs only while the view is at least STARTED and is cancelled with the
            // view lifecycle, so a recreated view starts fresh collectors instead of stacking
            // them. The emitted value is ignored; each emission just triggers the view model's
            // handler.
            tabsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, STARTED).onEach {
                collectTabs(presenter)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            sequenceFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, STARTED).onEach {
                collectError(toastViewModel)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            selectedTabFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, STARTED).onEach {
                collectSelectedTab(sharedViewModel)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        return TabPagerBinding.inflate(inflater, container, false).apply {
            // The adapter takes this fragment as host, so its pages are child fragments tied to
            // this fragment's lifecycle.
            this.pager.adapter = ContentPagerAdapter(this@BriviZoTabFragment)
            // Binds to the view lifecycle rather than the fragment's, so data binding stops
            // observing when the view is destroyed even if the fragment survives on the back
            // stack.
            lifecycleOwner = viewLifecycleOwner
            viewModel = recommendViewModel
        }
    }

}
