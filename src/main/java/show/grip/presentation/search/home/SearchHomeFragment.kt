/*
 * Builds the search home screen by inflating one data-bound layout, giving each of its scrolling
 * lists an adapter, layout behaviour and spacing rules, then binding three child view models of
 * SearchHomeViewModel into that layout. SearchHomeViewModel is assembled through injected
 * factories from activity-scoped, fragment-scoped and back-stack-entry-scoped view models, all
 * resolved lazily the first time createBinding reads homeViewModel. Once the view exists, the
 * fragment hides the soft keyboard on each action the home view model emits and hands
 * pageViewModel to UserActionObserver.
 */
package show.grip.presentation.search.home

import app.ui.binding.BaseImageBinding
import app.ui.binding.DetailScreenBinding
import app.model4.ContentMediaModel
import app.model4.ImageState
import app.model4.ProductDetailState
import app.model4.ThreeStringState
import app.model4.ContentFormatModel
import app.model4.ContentToggleModel
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

import app.search2.DataBindingAdapter

import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.recycler.spacing2.AnimationConstants

import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.GridSpaceLookup

import adapter.BindingModelListAdapter

import app.ui.flipper.DepthPageTransformer

import app.common2.dpToPx

import app.main.navigation.UserActionViewModel
import app.main.navigation.UserActionObserver

import app.scheme.viewmodel.SchemeViewModel

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import ui.widget.KeyboardUtils

import javax.inject.Inject

import show.grip.presentation.UserActionResultSharedViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Hilt fills the two injected factories when the fragment attaches, before the lazy view-model
 * delegates below can call them.
 */
@AndroidEntryPoint
class SearchHomeFragment :
    Hilt_SearchHomeFragment<DetailScreenBinding>() {

    /**
     * Read only inside the homeViewModel factory lambda, so it is first used when homeViewModel is
     * first accessed, not at construction.
     */
    @Inject
    lateinit var factory: SearchHomeViewModel.SearchHomeViewModelFactory

    /**
     * Read only inside the pageViewModel factory lambda, on first access of pageViewModel.
     */
    @Inject
    lateinit var navigatorFactory: UserActionViewModel.Factory

    /**
     * Reading homeViewModel at the end of this block is what first creates the whole view-model
     * chain, so the navigation controller must already have a current back stack entry when this
     * runs, or sharedSearchViewModel's requireNotNull throws.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailScreenBinding =
        DataBindingUtil.inflate<DetailScreenBinding>(inflater, 2131559202, container, false).apply {
            // Each registerBindingModel maps a model class to the layout inflated for its rows, so
            // a new model type shown in this list needs its own registration here.
            listContainer.recyclerView.adapter =
                BindingModelListAdapter().apply {
                    registerBindingModel(ContentMediaModel::class.java) { parent ->
                        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558704, parent, false)
                    }
                    registerBindingModel(ImageState::class.java) { parent ->
                        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558697, parent, false)
                    }
                }
            // With no item animator, changed rows are redrawn in place instead of being animated.
            listContainer.recyclerView.itemAnimator = null
            // Each putSpaceInfo call ties a gap to a pair of item classes, for example a
            // ContentMediaModel row next to an ImageState row gets 23dp while two
            // ContentMediaModel rows get 10dp.
            listContainer.recyclerView.addItemDecoration(
                SpacingItemDecoration<LinearLayoutManager>(
                    ItemSpaceResolver().apply {
                        putSpaceInfo(
                            ContentMediaModel::class.java,
                            ContentMediaModel::class.java,
                            SpacingItemDecoration.SpaceInfo(10f.dpToPx())
                        )
                        putSpaceInfo(
                            ContentMediaModel::class.java,
                            ImageState::class.java,
                            SpacingItemDecoration.SpaceInfo(23f.dpToPx())
                        )
                        putSpaceInfo(
                            ImageState::class.java,
                            PlayerConstants2::class.java,
                            SpacingItemDecoration.SpaceInfo(22f.dpToPx())
                        )
                    },
                    false
                )
            )

            // One view per row with scrolling disabled, so the chips stack one per row and this
            // list never scrolls by itself.
            commentList.layoutManager = ChipsLayoutManager.newBuilder(root.context)
                .setMaxViewsInRow(1)
                .setScrollingEnabled(false)
                .build()
            commentList.let {
                // setHasStableIds is called inside apply, before the adapter is assigned, because
                // RecyclerView.Adapter throws IllegalStateException if it is changed once
                // observers are registered, which happens on assignment.
                it.adapter = DataBindingAdapter<ContentToggleModel>().apply {
                    setHasStableIds(true)
                }
            }

            // PagerSnapHelper makes scrolls and flings in sideList settle on a single item, giving
            // page-by-page movement.
            PagerSnapHelper().attachToRecyclerView(sideList)
            sideList.adapter =
                BindingModelListAdapter().apply {
                    registerBindingModel(ProductDetailState::class.java) { parent ->
                        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558696, parent, false)
                    }
                }
            // Default spacing applies between PlayerConstants2 and AnimationConstants in either
            // order, and 10dp between two AnimationConstants.
            sideList.addItemDecoration(
                SpacingItemDecoration<LinearLayoutManager>(
                    ItemSpaceResolver().apply {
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
                            SpacingItemDecoration.SpaceInfo(10f.dpToPx())
                        )
                    },
                    false
                )
            )

            // Same ordering rule as commentList: stable ids are set before the adapter reaches the
            // RecyclerView.
            postList.adapter =
                TagListAdapter<ContentFormatModel>().apply {
                    setHasStableIds(true)
                }
            // RecyclerView.NO_POSITION is -1. Both lookups given to GridSpacingItemDecoration hold
            // the same three rules, 8dp between two -101 keys and default spacing where -101 meets
            // NO_POSITION, so changing one gap means editing both lookups.
            postList.addItemDecoration(
                GridSpacingItemDecoration(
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
                            SpacingItemDecoration.SpaceInfo(8f.dpToPx())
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
                            SpacingItemDecoration.SpaceInfo(8f.dpToPx())
                        )
                    },
                    false
                )
            )

            // ThreeStringState pages use BaseImageBinding's generated inflate rather than a layout
            // id.
            topToolbar.pager.adapter =
                BindingModelListAdapter().apply {
                    registerBindingModel(ThreeStringState::class.java) { parent ->
                        BaseImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
                }
            // children.first() throws if the pager has no child, and the cast fails if that child
            // is not a RecyclerView; setHasFixedSize lets it skip re-measuring itself when adapter
            // contents change.
            topToolbar.pager.setPageTransformer(DepthPageTransformer())
            // The pager's first child is its internal RecyclerView
            (topToolbar.pager.children.first() as RecyclerView).setHasFixedSize(true)

            // Ties the layout's LiveData bindings to the view lifecycle so they stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // All three setters take sub-view models exposed by the single homeViewModel, so the
            // profile, feed and menu sections share its state.
            setProfileViewModel(homeViewModel.profileViewModel)
            setFeedViewModel(homeViewModel.feedViewModel)
            setMenuViewModel(homeViewModel.menuViewModel)
        }

    /**
     * Activity-scoped instances are shared with other fragments of the same activity and outlive
     * this fragment; they are passed into the factories below.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: SearchHomeNavigatorViewModel by activityViewModels()

    private val signInViewModel: SignInResultSharedViewModel by activityViewModels()
    private val searchViewModel: SchemeViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the activity-scoped view models above.
     */
    private val userActionViewModel: UserActionResultSharedViewModel by viewModels()

    /**
     * The lambda runs only when pageViewModel is first read, and reading signInViewModel,
     * toastViewModel and userActionViewModel there resolves those delegates too.
     */
    private val pageViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { navigatorFactory.create(signInViewModel, toastViewModel, userActionViewModel) }
    )
    /**
     * currentBackStackEntry is read on first access, so the view model binds to whichever
     * destination entry is current at that moment.
     */
    private val sharedSearchViewModel: SearchHomeSharedViewModel by viewModels(
        ownerProducer = { requireNotNull(findNavController().currentBackStackEntry) }
    )
    /**
     * FragmentViewModelProducer supplies lifecycleHandle and a second argument that is ignored;
     * because pageViewModel and sharedSearchViewModel are factory arguments, they are created
     * before homeViewModel.
     */
    private val homeViewModel: SearchHomeViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            factory.create(pageViewModel, sharedSearchViewModel, toastViewModel, searchViewModel, navigatorViewModel, lifecycleHandle)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted value is ignored: every emission hides the keyboard for whichever view has
        // focus in the activity, and nothing happens when no view has focus or the fragment has no
        // activity.
        homeViewModel.actions.observe(viewLifecycleOwner, Observer { activity?.currentFocus?.let { KeyboardUtils.hide(it) } })
        // Registers observation of pageViewModel's events with this fragment as owner, after the
        // view exists.
        UserActionObserver(pageViewModel).observeViewModel(this)
    }
}
