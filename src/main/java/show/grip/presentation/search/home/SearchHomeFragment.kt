package show.grip.presentation.search.home

import app.ui.binding.DetailScreenBinding
import app.web.nav.ValueMapper
import app.model4.ContentMediaModel
import app.model4.ImageState
import app.model4.ProductDetailState
import app.model4.ThreeStringState

import SK.SearchHomeActionHandler

import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

import XA.Lists

import Ca.FunctionDispatcher
import Ca.FunctionFactory

import app.galnoto.viewmodel.MappingFunction
import BG.MappingFunctionSetTwo
import BG.ViewActionHandler

import DM.LiveEventMapper

import TK.DataBindingAdapter

import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.recycler.spacing2.AnimationConstants

import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.GridSpaceLookup

import adapter.BindingModelListAdapter

import app.ui.flipper.DepthPageTransformer

import app.common2.dpToPx

import f2.PagerChildFinder

import app.main.navigation.UserActionViewModel
import app.main.navigation.UserActionObserver

import app.scheme.viewmodel.SchemeViewModel

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import androidx.lifecycle.Observer

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import show.grip.presentation.UserActionResultSharedViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

@AndroidEntryPoint
class SearchHomeFragment :
    Hilt_SearchHomeFragment<DetailScreenBinding>() {

    @Inject
    lateinit var factory: SearchHomeViewModel.SearchHomeViewModelFactory

    @Inject
    lateinit var navigatorFactory: UserActionViewModel.Factory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailScreenBinding =
        DetailScreenBinding.inflate(inflater, container, false).apply {
            recentProductLayout.recyclerView.adapter =
                BindingModelListAdapter().apply {
                    registerBindingModel(ContentMediaModel::class.java, MappingFunction(9))
                    registerBindingModel(ImageState::class.java, ValueMapper(8))
                }
            // The item animator is removed so rebinding the recent product list does not run
            // change animations.
            recentProductLayout.recyclerView.itemAnimator = null
            recentProductLayout.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    ItemSpaceResolver().apply {
                        // Spacing is looked up by the pair of adjacent item classes, so a pair
                        // with no entry here gets no rule from this resolver.
                        putSpaceInfo(
                            ContentMediaModel::class.java,
                            ContentMediaModel::class.java,
                            SpacingItemDecoration.SpaceInfo(10f.dpToPx(), 0, 6, 0)
                        )
                        // The gap between a ContentMediaModel and a following ImageState is wider
                        // (23dp) than between two ContentMediaModel items (10dp).
                        putSpaceInfo(
                            ContentMediaModel::class.java,
                            ImageState::class.java,
                            SpacingItemDecoration.SpaceInfo(23f.dpToPx(), 0, 6, 0)
                        )
                        // This rule is keyed on PlayerConstants2, which this adapter does not
                        // register, so it only applies if such items are present in the list.
                        putSpaceInfo(
                            ImageState::class.java,
                            PlayerConstants2::class.java,
                            SpacingItemDecoration.SpaceInfo(22f.dpToPx(), 0, 6, 0)
                        )
                    },
                    false
                )
            )

            // One view per row with scrolling off makes the chips layout stack comments vertically
            // and leaves scrolling to the parent.
            commentList.layoutManager = ChipsLayoutManager.newBuilder(root.context)
                .setMaxViewsInRow(1)
                .setScrollingEnabled(false)
                .build()
            commentList.let {
                it.adapter = DataBindingAdapter().apply {
                    // Stable ids must be set before the adapter is attached to a RecyclerView,
                    // which is why this is done inside apply before assignment.
                    setHasStableIds(true)
                }
            }

            // The snap helper is attached before the adapter is set; it only needs the
            // RecyclerView, not its items.
            y_2().attachToRecyclerView(sideList)
            sideList.adapter =
                BindingModelListAdapter().apply {
                    registerBindingModel(ProductDetailState::class.java, LiveEventMapper(9))
                }
            sideList.addItemDecoration(
                SpacingItemDecoration(
                    ItemSpaceResolver().apply {
                        // Edges between PlayerConstants2 and AnimationConstants in either order
                        // use the default space, and only two adjacent AnimationConstants get
                        // 10dp.
                        putSpaceInfo(
                            PlayerConstants2::class.java,
                            AnimationConstants::class.java,
                            SpacingItemDecoration.defaultSpaceInfo
                        )
                        putSpaceInfo(
                            AnimationConstants::class.java,
                            PlayerConstants2::class.java,
                            SpacingItemDecoration.defaultSpaceInfo
                        )
                        putSpaceInfo(
                            AnimationConstants::class.java,
                            AnimationConstants::class.java,
                            SpacingItemDecoration.SpaceInfo(10f.dpToPx(), 0, 6, 0)
                        )
                    },
                    false
                )
            )

            postList.adapter =
                TagListAdapter().apply {
                    setHasStableIds(true)
                }
            postList.addItemDecoration(
                GridSpacingItemDecoration(
                    GridSpaceLookup().apply {
                        // The lookup is keyed by view type pairs, with NO_POSITION standing for
                        // the list edge, so the first and last -101 items get the default space
                        // and only gaps between two -101 items get 8dp.
                        putSpaceInfo(
                            RecyclerView.NO_POSITION,
                            -101,
                            SpacingItemDecoration.defaultSpaceInfo
                        )
                        putSpaceInfo(
                            -101,
                            RecyclerView.NO_POSITION,
                            SpacingItemDecoration.defaultSpaceInfo
                        )
                        // For example, 8f.dpToPx() gives 8 pixels at mdpi and 24 at a density of
                        // 3.0.
                        putSpaceInfo(
                            -101,
                            -101,
                            SpacingItemDecoration.SpaceInfo(8f.dpToPx(), 0, 6, 0)
                        )
                    },
                    GridSpaceLookup().apply {
                        putSpaceInfo(
                            RecyclerView.NO_POSITION,
                            -101,
                            SpacingItemDecoration.defaultSpaceInfo
                        )
                        putSpaceInfo(
                            -101,
                            RecyclerView.NO_POSITION,
                            SpacingItemDecoration.defaultSpaceInfo
                        )
                        putSpaceInfo(
                            -101,
                            -101,
                            SpacingItemDecoration.SpaceInfo(8f.dpToPx(), 0, 6, 0)
                        )
                    },
                    false
                )
            )

            bannerView.pager.adapter =
                BindingModelListAdapter().apply {
                    registerBindingModel(ThreeStringState::class.java, MappingFunctionSetTwo(6))
                }
            // The transformer is set on the pager itself, so it applies to every page the adapter
            // produces.
            bannerView.pager.setPageTransformer(DepthPageTransformer())
            // The pager's first child is its internal RecyclerView
            (Lists.first(PagerChildFinder(bannerView.pager)) as RecyclerView).setHasFixedSize(true)

            // The view models are bound to the view lifecycle so binding observers stop when the
            // view is destroyed, while the fragment itself may outlive it.
            lifecycleOwner = viewLifecycleOwner
            // Reading homeViewModel here forces the lazy view model to be created during binding
            // creation, so its factory must already be usable at this point.
            searchResultViewModel = homeViewModel.profileViewModel
            feedViewModel = homeViewModel.feedViewModel
            menuViewModel = homeViewModel.menuViewModel
        }

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: SearchHomeNavigatorViewModel by activityViewModels()

    private val signInViewModel: SignInResultSharedViewModel by activityViewModels()
    private val searchViewModel: SchemeViewModel by activityViewModels()
    private val userActionViewModel: UserActionResultSharedViewModel by viewModels()

    /**
     * The factory producer defers building the factory until first access, when the injected
     * navigatorFactory is already set.
     */
    private val pageViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(FunctionFactory(this, 3))
    )
    /**
     * The owner comes from the dispatcher, so this view model may be scoped to a different owner
     * than this fragment.
     */
    private val sharedSearchViewModel: SearchHomeSharedViewModel by viewModels(
        ownerProducer = FunctionDispatcher(this, 3)
    )
    /**
     * Creation is lazy, so the injected factory is only read after Hilt injection in onAttach.
     */
    private val homeViewModel: SearchHomeViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this, SearchHomeActionHandler(this, 0))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Actions are observed with the view lifecycle owner so events stop when the view is
        // destroyed and a recreated view does not get duplicate observers.
        homeViewModel.actions.observe(viewLifecycleOwner, Observer(ViewActionHandler(this, 13)))
        UserActionObserver(pageViewModel).observeViewModel(this)
    }
}
