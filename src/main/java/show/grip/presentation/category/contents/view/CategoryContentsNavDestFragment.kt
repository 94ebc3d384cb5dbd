package show.grip.presentation.category.contents.view

import app.consumer.MultiActionFunctionTwo
import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.Observer as W_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import binding.RecyclerBindingBase2
import buttons.ButtonClickHandler
import app.navargs.CategoryContentsLoadingListener
import app.navargs.CategoryContentsVisibleRangeListener
import app.navargs.ValueMapper
import app.category.contents.CategoryContentsViewModel
import app.ui.click.ViewClickDispatcher
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import contentshandler.ContentsErrorHandler
import contentshandler.ContentsResultHandler
import contentshandler.LoadErrorHandler
import creator.FragmentViewModelCreator
import dagger.hilt.android.AndroidEntryPoint
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.dispatch3.DispatchingFunction
import app.dispatch3.LambdaDispatcher
import f2.N_2
import navigation2.ProductTagHandler
import app.ui.support.WindowInsetsMarginApplier
import live.viewmodel2.LiveViewModel
import recyclerbinding.addItemScrollCallback
import recyclerbinding.addVisibleRangeCallback
import app.dispatch.ConsumerAdapter
import rxadapter.ErrorConsumerAdapter
import rxconsumer.ThrowableConsumerAdapter
import app.rentenix.viewmodel.ConsumerFunctionAdapter
import show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.common2.DensityUtils
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class CategoryContentsNavDestFragment : Hilt_CategoryContentsNavDestFragment<RecyclerBindingBase2>() {
    @JvmField
    var viewModelFactory: CategoryContentsViewModel.CategoryContentsViewModelFactory? = null
    @JvmField
    var adapter: BindingModelListAdapter? = null
    /**
     * These two view models are scoped to the activity, so they are shared with other screens; the
     * contents view model belongs to this fragment.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val playNavViewModel: CategoryContentsPlayNavViewModel by activityViewModels()
    private val viewModel: CategoryContentsViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this, FragmentViewModelCreator(this, 3))
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBindingBase2 {
        return RecyclerBindingBase2.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        N_2.d_2.u(
            requireBinding().root,
            WindowInsetsMarginApplier()
        )
        requireBinding().titleBar.setLeftButtonClickListener(ViewClickDispatcher(this, 4))
        requireBinding().titleBar.setRightButtonClickListener(ButtonClickHandler(this, 2))
        val recycler: RecyclerView = requireBinding().recyclerView
        (recycler.getLayoutManager() as GridLayoutManager).h(2)
        val listAdapter = BindingModelListAdapter()
        // Only LiveViewModel items are registered, so this list renders nothing else.
        listAdapter.registerBindingModel(LiveViewModel::class.java, ValueMapper(0))
        // The field is set before the adapter is attached so the observers and scroll callbacks
        // below can always reach it.
        adapter = listAdapter
        recycler.setAdapter(listAdapter)
        // Fixed size holds because the grid fills the screen below the title bar, so adapter
        // changes never resize the RecyclerView itself.
        recycler.setHasFixedSize(true)
        (recycler.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        recycler.addItemDecoration(
            GridSpacingItemDecoration(
                ItemSpaceResolver().apply {
                    // Spacing depends on the ordered pair of neighbouring item types, so each
                    // (before, after) combination needs its own entry; a pair with no entry gets
                    // no spacing from this resolver.
                    setSpace(
                        PlayerConstants2::class.java,
                        AnimationConstants::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f), 0, 6, 0)
                    )
                    setSpace(
                        AnimationConstants::class.java,
                        PlayerConstants2::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(40), 0, 6, 0)
                    )
                    setSpace(
                        AnimationConstants::class.java,
                        AnimationConstants::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(30), 0, 6, 0)
                    )
                },
                ItemSpaceResolver().apply {
                    // This second resolver mirrors the first with the same type pairs but tighter
                    // gaps, for example 15 instead of 40 and 10 instead of 30; the trailing
                    // boolean passed with it decides which resolver the decoration uses.
                    setSpace(
                        PlayerConstants2::class.java,
                        AnimationConstants::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f), 0, 6, 0)
                    )
                    setSpace(
                        AnimationConstants::class.java,
                        PlayerConstants2::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f), 0, 6, 0)
                    )
                    setSpace(
                        AnimationConstants::class.java,
                        AnimationConstants::class.java,
                        SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(10), 0, 6, 0)
                    )
                }, true
            )
        )
        // The scroll callback lets the listener ask for more contents as the list nears its end.
        recycler.addItemScrollCallback(CategoryContentsLoadingListener(this))
        // The visible-range callback lets the fragment report which items are on screen; the
        // second argument is passed as null.
        recycler.addVisibleRangeCallback(CategoryContentsVisibleRangeListener(this), null)
        // All observers use the view lifecycle owner so they detach when the view is destroyed and
        // are not added twice when the fragment comes back from the back stack.
        viewModel.contentsStateExposed
            .observe(getViewLifecycleOwner(), Observer(ProductTagHandler(this, 1)))
        viewModel.contents.observe(getViewLifecycleOwner(), Observer(DispatchingFunction(this, 27)))
        viewModel.cartCount
            .observe(getViewLifecycleOwner(), Observer(LambdaDispatcher(this, 27)))
        viewModel.events.observe(
            getViewLifecycleOwner(),
            W_2(MultiActionFunctionTwo(this, 5))
        )

        // Loads the category contents; both subscriptions are kept in the view model's disposables.
        val contentsViewModel = viewModel
        val categoryId = contentsViewModel.categoryId
        val loadContents = contentsViewModel.loadCategoryContentsUseCase.repository
            .loadCategoryContents(categoryId, true).m(Ly.a_2.a())
        // The load result goes to the view model through the handler, and a failure goes to
        // LoadErrorHandler through the observer built below.
        val loadCompletable: Jy.b_2 = Uy.s_2(
            loadContents,
            ConsumerAdapter(8, ProductTagHandler(contentsViewModel, 2)),
            Ry.a_2.d,
            Ry.a_2.c,
            Ry.a_2.c,
            Ry.a_2.c
        )
        val loadObserver = Ty.i_2(ErrorConsumerAdapter(9, LoadErrorHandler(contentsViewModel)), Ry.a_2.c)
        loadCompletable.a(loadObserver)
        // Registering the observer in the view model's disposables ties the load request to the
        // view model's lifetime instead of the view's, so it is not cut off when the view is
        // destroyed.
        jz.a_2.a(loadObserver, contentsViewModel.disposables)

        // The contents stream is separate from the load call: loading fills the repository, and
        // this subscription delivers whatever the repository holds for the same category id.
        val contentsSource: Jy.h_2 = contentsViewModel.getCategoryContentsUseCase.repository
            .getCategoryContents(categoryId).J(Ly.a_2.a())
        val contentsObserver = cz.d_2(
            ConsumerFunctionAdapter(27, ContentsResultHandler(contentsViewModel)),
            ThrowableConsumerAdapter(10, ContentsErrorHandler(contentsViewModel))
        )
        // The stream is subscribed after the load request has started; both run on the scheduler
        // passed to m and J.
        contentsSource.V(contentsObserver)
        jz.a_2.a(contentsObserver, contentsViewModel.disposables)
    }
}
