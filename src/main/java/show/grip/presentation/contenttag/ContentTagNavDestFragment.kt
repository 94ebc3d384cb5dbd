/*
 * Hosts the content-tag screen. It inflates a data-bound layout with a horizontal tag list and a
 * tab switcher, then binds a screen model built from this destination's tagSeq argument. The model
 * gets the same activity-scoped navigator that onViewCreated observes, so its openCart and
 * consumeClickEvent calls end up here as a navigation to the cart web page or a back-stack pop.
 * User-page events come from a separate activity-scoped navigator, TagContentsNavigatorViewModel.
 */
package show.grip.presentation.contenttag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import show.grip.R
import app.ui.binding.CollapsingListBinding4
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.contenttag.ContentTagNavDestFragmentArgs
import app.contenttag.TabItemAdapter as ContentTagAdapter
import app.callbacks5.ActionToUserPage
import app.main.navigation.ActionToGripWebFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.contract.ScrollIndicatorDecoration
import app.ui.flipper.ReviewTabsAdapter
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.tagcontents.TagContentsNavigatorViewModel
import app.common2.dpToPx
import app.viewmodel2.SavedStateViewModelFactoryProducer

@AndroidEntryPoint
class ContentTagNavDestFragment : Hilt_ContentTagNavDestFragment<CollapsingListBinding4>() {
    /**
     * These view models are activity-scoped, so each is one instance for every fragment in the
     * hosting activity. Three of them are handed to the screen model below.
     */
    private val pageViewModel by activityViewModels<SchemeViewModel>()
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val contentTagNavigatorViewModel by activityViewModels<ContentTagNavigatorViewModel>()
    private val tagContentsNavigatorViewModel by activityViewModels<TagContentsNavigatorViewModel>()

    // Screen model created through the assisted factory with this destination's arguments
    private val model by viewModels<ContentTagFragment>(
        factoryProducer = SavedStateViewModelFactoryProducer(this) {
            // This runs lazily on the first access to model. By then assistedFactory must already
            // be injected, because reading a lateinit field before it is set throws.
            assistedFactory.create(pageViewModel, toastViewModel, contentTagNavigatorViewModel, it,
                navArgs<ContentTagNavDestFragmentArgs>().value.tagSeq)
        }
    )

    @Inject
    lateinit var assistedFactory: ContentTagFragment.Factory

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CollapsingListBinding4 {
        val binding = DataBindingUtil.inflate<CollapsingListBinding4>(inflater, R.layout.content_tag_view, container, false)
        binding.recycler.apply {
            setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            // Stable IDs let the adapter keep each item's identity across updates.
            setAdapter(ContentTagAdapter().also { it.setHasStableIds(true) })
            // Spacing is looked up per pair of keys (-1 and -101), and the 35 dp and 8 dp values
            // are converted to pixels when the binding is created.
            addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(GridSpaceLookup().apply {
                val spaceInfo = SpacingItemDecoration.defaultSpaceInfo
                putSpaceInfo(-1, -101, spaceInfo)
                putSpaceInfo(-101, -1, SpacingItemDecoration.SpaceInfo(dpToPx(35f), 0, 6))
                putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(dpToPx(8f), 0, 6))
            }, false))
            addItemDecoration(ScrollIndicatorDecoration(binding))
            // With no item animator, list changes appear without animation.
            itemAnimator = null
        }

        binding.switcher.apply {
            setAdapter(ReviewTabsAdapter(childFragmentManager))
            // Layout changes inside the switcher animate only the switcher, not its parent views.
            layoutTransition.setAnimateParentHierarchy(false)
        }

        binding.collapsingToolbar.setOnApplyWindowInsetsListener(null)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = model
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers follow the view lifecycle. They are dropped when the view is destroyed
        // and registered again for each new view.
        contentTagNavigatorViewModel.cartEvents.observe(viewLifecycleOwner) {
            findNavController().navigate(ActionToGripWebFragment(it.webFragmentArgs, it.webDestType))
        }
        contentTagNavigatorViewModel.clickEvents.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        tagContentsNavigatorViewModel.userPageEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(ActionToUserPage(it.userId, it.userPageTabType))
        }
    }
}
