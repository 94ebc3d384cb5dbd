/*
 * Shows a grid list of recommended content made of a banner carousel row and content cells, bound
 * to a view model that is built from navigation arguments and activity-scoped view models.
 * createBinding registers the item bindings, span lookup and spacing, then hands the view model to
 * the binding. onViewCreated collects itemsState and shows a top toast for each emission. Because
 * recommendViewModel, sharedContentViewModel and brabeLiaViewModel are activity-scoped, their
 * state outlives this fragment and is shared with other fragments of the same activity.
 */
package show.grip.presentation.contentplay.recommend.view

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.banner7.TabPagerView
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.DensityUtils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContentBinding3
import app.ui.binding.PagerBinding4
import app.ui.binding.ProgressListBinding2
import app.neterror.ErrorMessageConverter
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model4.VideoPlayerModel
import app.recommend.BriviZoViewModel
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import app.ui.contract.GridSpanSizeLookup
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.viewmodel2.ViewModelFactoryProducer
import zalravo.BriviZoFragmentArgs

@AndroidEntryPoint
class BriviZoFragment : Hilt_BriviZoFragment<ProgressListBinding2>() {

    @Inject
    lateinit var errorMessageConverter: ErrorMessageConverter

    @Inject
    lateinit var viewModelFactory: BriviZoViewModel.Factory

    /**
     * The viewModels delegate is lazy, so this factory runs on the first access of viewModel (the
     * setViewModel call in createBinding). The nav arguments and both activity-scoped models are
     * read at that moment, not when the fragment is constructed.
     */
    private val viewModel by viewModels<BriviZoViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // navArgs throws if the fragment has no arguments Bundle, so this screen must be
            // opened with tabId, tabSeq and contentId supplied.
            val args by navArgs<BriviZoFragmentArgs>()
            viewModelFactory.create(recommendViewModel, sharedContentViewModel, args.tabId, args.tabSeq, args.contentId)
        }
    )
    private val recommendViewModel by activityViewModels<SchemeViewModel>()
    private val sharedContentViewModel by activityViewModels<RecommendedContentSharedViewModel>()
    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProgressListBinding2 {
        return ProgressListBinding2.inflate(inflater, container, false).apply {
            val recyclerView = recyclerView
            val adapter = BindingModelListAdapter().apply {
                // Each model type shown in the list must be registered with the adapter, with the
                // binding that shows it: the banner carousel and the content cell.
                registerBindingModel(TabPagerView::class.java) { parent -> PagerBinding4.inflate(LayoutInflater.from(parent.context), parent, false) }
                registerBindingModel(VideoPlayerModel::class.java) { parent -> ContentBinding3.inflate(LayoutInflater.from(parent.context), parent, false) }
            }

            recyclerView.adapter = adapter
            // With no item animator, list updates are drawn without change or move animations.
            recyclerView.itemAnimator = null
            (recyclerView.layoutManager as GridLayoutManager).apply {
                // The cast requires the layout to declare a GridLayoutManager, otherwise it throws
                // ClassCastException. The lookup gets the adapter so each position's span can
                // follow its item.
                spanSizeLookup = GridSpanSizeLookup(adapter)
            }
            // Spacing rules per pair of adjacent item types
            val spaceResolver1 = ItemSpaceResolver().apply {
                // dpToPx scales by screen density, so 24 dp becomes about 48 px at density 2.0.
                // The same gap applies to the three pairs below.
                val playListPadding = DensityUtils.dpToPx(24f)
                putSpaceInfo(PlayerConstants2::class.java, TabPagerView::class.java, SpacingItemDecoration.SpaceInfo(playListPadding))
                putSpaceInfo(PlayerConstants2::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(playListPadding))
                putSpaceInfo(TabPagerView::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(playListPadding))

                // 30 dp is used between two consecutive content cells and from AnimationConstants
                // to PlayerConstants2.
                val thumbListPadding = DensityUtils.dpToPx(30f)
                putSpaceInfo(VideoPlayerModel::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(thumbListPadding))
                putSpaceInfo(AnimationConstants::class.java, PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(thumbListPadding))
            }

            // The pair AnimationConstants then PlayerConstants2 is also set here, at 16 dp instead
            // of 30 dp. Which value wins for an adjacent pair is decided inside
            // GridSpacingItemDecoration.
            val spaceResolver2 = ItemSpaceResolver().apply {
                putSpaceInfo(PlayerConstants2::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(16f)))
                putSpaceInfo(AnimationConstants::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(12f)))
                putSpaceInfo(AnimationConstants::class.java, PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(16f)))
            }


            val spacingItemDecoration = GridSpacingItemDecoration(spaceResolver1, spaceResolver2, true)
            recyclerView.addItemDecoration(spacingItemDecoration)
            // The view's lifecycle owner is used so that binding observations end when the view is
            // destroyed, even if the fragment instance is kept.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@BriviZoFragment.viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection on return. A null message from getErrorMessage becomes an empty string, so
        // the toast is still shown with empty text.
        viewModel.itemsState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { brabeLiaViewModel.showTopPrimaryToast(errorMessageConverter.getErrorMessage(it).orEmpty()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
