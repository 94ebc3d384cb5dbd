/*
 * Shows one category's contents in a two-column grid, under a title bar with back and cart buttons
 * and a cart count. In onViewCreated it sets up the grid and adapter, observes the view model's
 * LiveData for state, title, cart count and navigation events, and then subscribes to two Rx
 * streams: one starts the load, the other delivers the contents. Every state change goes through
 * showState, which fills the adapter, shows errors as a toast and switches the progress bar, list
 * and empty view. The view model is built for this fragment from the category sequence in the nav
 * args and an activity-scoped play view model, while the Rx subscriptions live only as long as the
 * view.
 */
package show.grip.presentation.category.contents.view

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.ListScreenBinding9 as RecyclerBindingBase2
import app.ui.binding.ContentBinding3
import app.navargs.CategoryContentsLoadingListener
import app.navargs.CategoryContentsNavArgs
import app.navargs.CategoryContentsVisibleRangeListener
import app.category.contents.CategoryContentsViewModel
import app.callbacks5.ActionToUserPage
import app.feed.items.ContentItemBinding
import app.main.navigation.ActionToGripWebFragment
import app.model4.VideoPlayerModel
import app.usecase.ContentUseCase2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import contents.ContentState
import dagger.hilt.android.AndroidEntryPoint
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import recyclerbinding.addItemScrollCallback
import recyclerbinding.addVisibleRangeCallback
import show.grip.R
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.common2.DensityUtils
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class CategoryContentsNavDestFragment : Hilt_CategoryContentsNavDestFragment<RecyclerBindingBase2>() {
    /**
     * Starts as null and must be set before viewModel is first read in onViewCreated, because the
     * factory lambda dereferences it with !!, which would throw a NullPointerException.
     */
    @JvmField
    var viewModelFactory: CategoryContentsViewModel.CategoryContentsViewModelFactory? = null
    /**
     * Assigned anew on each view creation; showState and getContentKeyOrNull reach it through safe
     * calls, so they do nothing while it is still null.
     */
    @JvmField
    var adapter: BindingModelListAdapter? = null
    /**
     * Cleared, not disposed, in onDestroyView: clear() keeps the container usable, so a recreated
     * view can add new subscriptions to it.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Scoped to the activity, so the toast state is shared with the activity rather than owned by
     * this fragment.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val playNavViewModel: CategoryContentsPlayNavViewModel by activityViewModels()
    /**
     * Created lazily on first access; the factory gets the producer's handle, the categorySeq read
     * from CategoryContentsNavArgs and the activity-scoped playNavViewModel.
     */
    val viewModel: CategoryContentsViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, _ ->
            viewModelFactory!!.create(handle, navArgs<CategoryContentsNavArgs>().value.categorySeq, playNavViewModel)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBindingBase2 {
        // Inflated with attachToParent false, so the root is returned without being added to
        // container.
        return RecyclerBindingBase2.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top inset becomes the root's top margin.
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { v, insets ->
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            // Only the top value of the queried insets is used, and it replaces any top margin set
            // in the layout.
            layoutParams.topMargin = insets.getInsets(7).top
            // Assigning the params back is what makes the changed margin take effect.
            v.layoutParams = layoutParams
            // Returning CONSUMED stops the insets from being passed on to child views, so the
            // margin is applied once here rather than again below.
            if (insets.isConsumed) insets else WindowInsetsCompat.CONSUMED
        }
        requireBinding().titleBar.leftButtonClickListener = View.OnClickListener { findNavController().navigateUp() }
        // The cart, with no referrer.
        requireBinding().titleBar.rightButtonClickListener = View.OnClickListener {
            findNavController().navigate(ActionToGripWebFragment(WebFragmentArgs.Cart, WebDestinationType.Cart(Referrer.None)))
        }
        // The layout manager must already be a GridLayoutManager from the layout, or the cast
        // below throws; the span count of 2 gives two columns.
        val recycler: RecyclerView = requireBinding().recyclerView
        (recycler.getLayoutManager() as GridLayoutManager).setSpanCount(2)
        val listAdapter = BindingModelListAdapter()
        // Only VideoPlayerModel items (the content cells) are registered, so this list renders nothing else.
        listAdapter.registerBindingModel(VideoPlayerModel::class.java) { group ->
            ContentBinding3.inflate(LayoutInflater.from(group.context), group, false).also {
                // -1 and -2 are the match-parent width and wrap-content height, set on the
                // footer's existing params after each inflation.
                it.footerLayout.layoutParams.width = -1
                it.footerLayout.layoutParams.height = -2
            }
        }
        adapter = listAdapter
        recycler.setAdapter(listAdapter)
        // The recycler's own size does not depend on its items; with change animations turned off
        // on the next line, updated items are redrawn in place.
        recycler.setHasFixedSize(true)
        (recycler.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        // Both resolvers hold the same three class pairs with different spacings: 15, 40 and 30 dp
        // in the first, 15, 15 and 10 dp in the second.
        recycler.addItemDecoration(
            GridSpacingItemDecoration(
                ItemSpaceResolver().apply {
                    putSpaceInfo(
                        PlayerConstants2::class.java,
                        AnimationConstants::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f))
                    )
                    // The reversed pair gets its own entry, 40 dp here against 15 dp for the order
                    // above, so each order of a pair is given separately.
                    putSpaceInfo(
                        AnimationConstants::class.java,
                        PlayerConstants2::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(40))
                    )
                    putSpaceInfo(
                        AnimationConstants::class.java,
                        AnimationConstants::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(30))
                    )
                },
                ItemSpaceResolver().apply {
                    putSpaceInfo(
                        PlayerConstants2::class.java,
                        AnimationConstants::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f))
                    )
                    putSpaceInfo(
                        AnimationConstants::class.java,
                        PlayerConstants2::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f))
                    )
                    putSpaceInfo(
                        AnimationConstants::class.java,
                        AnimationConstants::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(10))
                    )
                }, true
            )
        )
        // Both listeners are built with this fragment; getContentKeyOrNull is public and answers
        // from the adapter's current list.
        recycler.addItemScrollCallback(CategoryContentsLoadingListener(this))
        recycler.addVisibleRangeCallback(CategoryContentsVisibleRangeListener(this), null)
        // Observers tied to the view lifecycle owner are removed when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.contentsStateExposed
            .observe(getViewLifecycleOwner(), Observer { state -> showState(state) })
        // The category's name: the title, and the text shown when it has no contents.
        viewModel.contents.observe(getViewLifecycleOwner(), Observer { title ->
            requireBinding().titleBar.setTitleText(title)
            // The title fills the format argument of category_contents_empty.
            requireBinding().emptyView.setText(getString(R.string.category_contents_empty, title))
        })
        viewModel.cartCount
            .observe(getViewLifecycleOwner(), Observer { count -> requireBinding().titleBar.setRightCount(count) })
        // Each emitted event triggers one navigation to the user page, with its userId and tab
        // type.
        viewModel.events.observe(
            getViewLifecycleOwner(),
            Observer { findNavController().navigate(ActionToUserPage(it.userId, it.userPageTabType)) }
        )

        // Loads the category contents; both subscriptions are kept in the view's disposables.
        val contentsViewModel = viewModel
        // Read from the view model, which got it from the nav args, so both streams use the same
        // category.
        val categoryId = contentsViewModel.categoryId
        // The list shows loading when the request starts, and a failure goes to the error state.
        // Registering the observer in the view's disposables ties the load request to the view's
        // lifetime, and it is started again when the view is recreated.
        val loadObserver = contentsViewModel.loadCategoryContents(ContentUseCase2.Param(categoryId, true))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { contentsViewModel.setLoading() }
            .subscribe({}, contentsViewModel::updateToErrorState)
        // The success callback does nothing; only the loading step and errors act here, while the
        // items arrive through the second stream.
        viewDisposables.add(loadObserver)

        // Each emission is cast to List<*> without checking its element type; observeOn puts both
        // callbacks on the main thread before the view model updates the state.
        val contentsObserver = contentsViewModel.getContentsByCategory(categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ contentsViewModel.updateToContentState(it as List<*>) }, contentsViewModel::updateToErrorState)
        viewDisposables.add(contentsObserver)
    }

    override fun onDestroyView() {
        // Disposing before super stops any pending stream callback from updating state after the
        // view is gone.
        viewDisposables.clear()
        super.onDestroyView()
    }

    // Content rows, errors as a toast; the progress bar while loading, the list when it has items, the empty text when not.
    private fun showState(state: ContentState) {
        if (state is ContentState.Content) {
            // Only a Content state replaces the list; for other states the last submitted items
            // stay in the adapter.
            adapter?.submitList(state.items)
        } else if (state is ContentState.Error) {
            // Errors also reach the visibility lines below, which follow the state's flags.
            toastViewModel.show(state.message)
        }
        val binding = requireBinding()
        // Each of the three views follows its own flag, so which of them show together depends
        // only on the flags the state reports.
        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (state.hasItems) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
    }

    // The content of the row at this position (null for a position outside the list).
    fun getContentKeyOrNull(position: Int): ContentEntry? =
        (adapter?.currentList?.getOrNull(position) as? ContentItemBinding)?.contentAndUser?.content
}
