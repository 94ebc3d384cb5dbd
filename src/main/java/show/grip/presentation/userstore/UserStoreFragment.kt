/*
 * Builds the user store screen: it inflates the data-binding layout, sets up five RecyclerViews
 * with their item binders and spacing rules, and attaches a pager of child fragments. Screen state
 * reaches the layout as the five LiveData-style properties of UserStoreScreenViewModel, which is
 * assembled from several activity- and fragment-scoped view models plus injected factories. Every
 * view model is created lazily by a Kotlin delegate, so the first read of userStoreScreenViewModel
 * in createBinding builds the whole chain. Once the view exists, onViewCreated subscribes the
 * event observers with the view's lifecycle, so they detach when the view is destroyed.
 */
package show.grip.presentation.userstore

import adapter.MultiTypeAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import binder.AnimationProvider
import binder.LiveItemBinder
import binder.LiveMoreItemBinder
import binder.ProductItemBinder
import binder.ProductMoreItemBinder
import binder.ReplayItem
import binder.ReplayItemBinder
import binder.ReplayMoreItemBinder
import binder.ReviewItemBinder
import binder.StoreCategoryItemBinder
import binder.StoreEmptyItemBinder
import binder.StoreNoticeItemBinder
import binder.StoreProfileItemBinder
import binder.setupProductSearchResultView
import binder.setRefreshOffset
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.UserStoreViewBinding
import app.recycler.spacing2.AnyItem
import decoration.Edge
import decoration.SpacingRules
import show.grip.presentation.userpage.UserPageNavDestFragment as PageHost
import item.LiveItem
import item.MoreItem
import item.ProductItem
import item.ReviewItem
import item.StoreCategoryItem
import item.StoreEmptyItem
import item.StoreNoticeItem
import item.StoreProfileItem
import javax.inject.Inject
import pager.UserStorePagerAdapter
import show.grip.presentation.userpage.UserPageSharedViewModel
import spacing.SpacingItemDecoration
import app.main.navigation.UserActionObserver as StateViewModelBinder
import show.grip.presentation.UserActionResultSharedViewModel
import app.main.navigation.UserActionViewModel
import app.main.navigation.UserActionViewModel.Factory as UserActionViewModelFactory
import useractionresult.UserActionResultSharedViewModelFactory
import userstoreevent.CartObserver
import userstoreevent.CommonToastObserver
import userstoreevent.NavigatorObserver
import userstoreevent.OrderObserver
import userstoreevent.PointObserver
import userstoreevent.ProfileObserver
import userstoreevent.ScrollTouchListener
import userstoreevent.SignInResultObserver
import userstoreevent.UserStoreEventHandler
import userstoreevent.UserStoreEventObserver
import userstoreevent.UserStoreFragmentArgs
import app.common2.DensityUtils
import util.FragmentUtils
import app.viewmodel2.FragmentViewModelProducer as HandleViewModelFactoryProducer
import app.viewmodel2.ViewModelFactoryProducer
/**
 * The fragment passes itself as UserStoreEventHandler to every event observer and to the touch
 * listener, so those helpers act through this instance.
 */
@AndroidEntryPoint
class UserStoreFragment :
    ViewModelFragment<UserStoreViewBinding>(),
    UserStoreEventHandler {
    /**
     * Read only inside the userStoreScreenViewModel factory lambda, so Hilt must have injected it
     * before that delegate first resolves.
     */
    @Inject
    lateinit var viewModelFactory: UserStoreViewModelFactory

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity;
     * it is also passed into stateViewModel's factory.
     */
    private val signResultSharedViewModel: SignInResultSharedViewModel by activityViewModels()

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Activity-scoped and handed both to the screen view model factory and to eventObserver, which
     * observes it in onViewCreated.
     */
    private val userStoreNavigatorViewModel: UserStoreNavigatorViewModel by activityViewModels()

    // Shared with the enclosing page host when there is one, else scoped to this fragment
    private val userPageSharedViewModel: UserPageSharedViewModel by viewModels(
        ownerProducer = { FragmentUtils.findAncestor(this, PageHost::class.java) ?: this }
    )

    /**
     * Scoped to this fragment alone, unlike userPageSharedViewModel, so it is recreated with each
     * new fragment instance.
     */
    private val userStoreSharedViewModel: UserStoreSharedViewModel by viewModels()

    /**
     * Built once per fragment instance on its first use in onViewCreated; the navigator and dialog
     * presenter it wraps both hold this fragment.
     */
    private val eventObserver by lazy {
        UserStoreEventObserver(UserStoreNavigator(this), UserStoreDialogPresenter(this))
    }

    /**
     * Its factory runs on the first read of this property, which happens while stateViewModel's
     * factory builds its arguments.
     */
    private val actionViewModel: UserActionResultSharedViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            userActionResultSharedViewModelFactory.create()
        }
    )
    /**
     * Resolving this forces signResultSharedViewModel, commonToastViewModel and actionViewModel to
     * be created first, because its factory reads all three.
     */
    private val stateViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            userActionViewModelFactory.create(
                signResultSharedViewModel,
                commonToastViewModel,
                actionViewModel
            )
        }
    )

    /**
     * The top of the lazy chain: its factory resolves stateViewModel, which resolves
     * actionViewModel, so all injected factories must already be set when createBinding first
     * reads it.
     */
    val userStoreScreenViewModel: UserStoreScreenViewModel by viewModels(
        factoryProducer = HandleViewModelFactoryProducer(this) { lifecycleHandle: LifecycleHandle, _ ->
            val args: UserStoreFragmentArgs by navArgs()
            viewModelFactory.create(
                userStoreNavigatorViewModel,
                stateViewModel,
                userPageSharedViewModel,
                userStoreSharedViewModel,
                commonToastViewModel,
                lifecycleHandle,
                args.userId
            )
        }
    )

    @Inject lateinit var userActionResultSharedViewModelFactory: UserActionResultSharedViewModelFactory

    @Inject lateinit var userActionViewModelFactory: UserActionViewModelFactory

    /**
     * The layout is inflated without attaching to the container; the caller is responsible for
     * adding the returned root.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserStoreViewBinding {
        return UserStoreViewBinding.inflate(inflater, container, false).apply {
            // Both offsets are converted from dp, 50 and 100, so they scale with screen density.
            refreshLayout.setRefreshOffset(DensityUtils.dpToPx(50), DensityUtils.dpToPx(100))
            setupProductSearchResultView(productSearchResultView)

            // Profile, notice, category and empty items share one adapter, so each item type must
            // have its binder registered here or it cannot be bound.
            storeRecyclerView.apply {
                adapter = MultiTypeAdapter().apply {
                    register(StoreProfileItem::class.java, StoreProfileItemBinder)
                    register(StoreNoticeItem::class.java, StoreNoticeItemBinder)
                    register(StoreCategoryItem::class.java, StoreCategoryItemBinder)
                    register(StoreEmptyItem::class.java, StoreEmptyItemBinder)
                }
                // Each rule pairs two item types with Edge on one side or the other; this list
                // gives 20dp at the Edge pairs for any item type.
                val spacingRules = SpacingRules().apply {
                    add(Edge::class.java, AnyItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(20f)))
                    // The only negative value in the file: -0.5dp between any two items, where
                    // every other list uses a positive gap.
                    add(AnyItem::class.java, AnyItem::class.java, SpacingItemDecoration.Spacing(-DensityUtils.dpToPx(0.5f)))
                    add(AnyItem::class.java, Edge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(20f)))
                }
                addItemDecoration(SpacingItemDecoration(spacingRules, false))
                // Setting the animator to null turns off RecyclerView's default change animations
                // for this list.
                itemAnimator = null
                setAnimationProvider(AnimationProvider())
            }

            liveRecyclerView.apply {
                adapter = MultiTypeAdapter().apply {
                    register(LiveItem::class.java, LiveItemBinder)
                    register(MoreItem::class.java, LiveMoreItemBinder)
                }
                itemAnimator = null
                // Example: two LiveItems followed by a MoreItem meet the Edge→Any rule (15dp),
                // then LiveItem→LiveItem (11.5dp), then LiveItem→MoreItem (45dp) and MoreItem→Edge
                // (45dp).
                val spacingRules = SpacingRules().apply {
                    add(Edge::class.java, AnyItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(15f)))
                    add(LiveItem::class.java, LiveItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(11.5f)))
                    add(LiveItem::class.java, Edge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(15f)))
                    add(LiveItem::class.java, MoreItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(45f)))
                    add(MoreItem::class.java, Edge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(45f)))
                }
                addItemDecoration(SpacingItemDecoration(spacingRules, false))
            }

            // Uses the same five spacing values as the live list, with ProductItem in place of
            // LiveItem, so a change to one list usually belongs in both.
            productRecyclerView.apply {
                adapter = MultiTypeAdapter().apply {
                    register(ProductItem::class.java, ProductItemBinder)
                    register(MoreItem::class.java, ProductMoreItemBinder)
                }
                itemAnimator = null
                val spacingRules = SpacingRules().apply {
                    add(Edge::class.java, AnyItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(15f)))
                    add(ProductItem::class.java, ProductItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(11.5f)))
                    add(ProductItem::class.java, Edge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(15f)))
                    add(ProductItem::class.java, MoreItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(45f)))
                    add(MoreItem::class.java, Edge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(45f)))
                }
                addItemDecoration(SpacingItemDecoration(spacingRules, false))
            }

            reviewRecyclerView.apply {
                adapter = MultiTypeAdapter().apply {
                    register(ReviewItem::class.java, ReviewItemBinder)
                }
                itemAnimator = null
                // The trailing Edge gap is 57dp against a leading 15dp; the 7dp between items
                // applies to any pair because only ReviewItem is registered.
                val spacingRules = SpacingRules().apply {
                    add(Edge::class.java, AnyItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(15f)))
                    add(AnyItem::class.java, AnyItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(7)))
                    add(AnyItem::class.java, Edge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(57)))
                }
                addItemDecoration(SpacingItemDecoration(spacingRules, false))
            }

            replayRecyclerView.apply {
                adapter = MultiTypeAdapter().apply {
                    register(ReplayItem::class.java, ReplayItemBinder)
                    register(MoreItem::class.java, ReplayMoreItemBinder)
                }
                itemAnimator = null
                // Unlike the other lists there is no Edge→item rule here, so any leading gap comes
                // from elsewhere, while MoreItem→Edge is 22dp.
                val spacingRules = SpacingRules().apply {
                    add(ReplayItem::class.java, ReplayItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(10)))
                    add(ReplayItem::class.java, MoreItem::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(23)))
                    add(MoreItem::class.java, Edge::class.java, SpacingItemDecoration.Spacing(DensityUtils.dpToPx(22)))
                }
                addItemDecoration(SpacingItemDecoration(spacingRules, false))
            }

            // Using childFragmentManager makes the pages child fragments, so they follow this
            // fragment's lifecycle and state saving.
            viewPager.adapter = UserStorePagerAdapter(childFragmentManager)
            // LiveData bound into the layout is observed with the view's lifecycle, so updates
            // stop once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // First read of userStoreScreenViewModel, which creates the whole view model chain at
            // this point during view creation.
            uiState = userStoreScreenViewModel.uiState
            pageState = userStoreScreenViewModel.pageState
            headerState = userStoreScreenViewModel.headerState
            footerState = userStoreScreenViewModel.footerState
            bannerState = userStoreScreenViewModel.bannerState
        }
    }

    /**
     * Runs after createBinding, so the binding and userStoreScreenViewModel exist; each
     * subscription uses viewLifecycleOwner so a recreated view does not pile up duplicate
     * observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires stateViewModel's outputs to this fragment; the remaining subscriptions go directly
        // to the screen view model.
        StateViewModelBinder(stateViewModel).observeViewModel(this)
        val viewModel = userStoreScreenViewModel
        // Observer's SAM constructor takes a function, so each wrapped handler is invoked with
        // every emitted value and calls back into this fragment.
        viewModel.signInResultEvent.observe(viewLifecycleOwner, Observer(SignInResultObserver(this)))
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer(CommonToastObserver(this)))
        viewModel.navigatorEvent.observe(viewLifecycleOwner, Observer(NavigatorObserver(this)))
        viewModel.profileEvent.observe(viewLifecycleOwner, Observer(ProfileObserver(this)))
        viewModel.cartEvent.observe(viewLifecycleOwner, Observer(CartObserver(this)))
        viewModel.pointEvent.observe(viewLifecycleOwner, Observer(PointObserver(this)))
        viewModel.orderEvent.observe(viewLifecycleOwner, Observer(OrderObserver(this)))
        // Observes the activity-scoped navigator view model, so navigation requests from other
        // screens in the activity also reach this fragment while its view is alive.
        eventObserver.observe(userStoreNavigatorViewModel, viewLifecycleOwner)

        // One Rect is allocated here and kept by the touch listener, which reuses it for every
        // touch event instead of creating a new one each time.
        val rect = Rect()
        with(requireBinding()) {
            scrollView.setOnTouchListener(ScrollTouchListener(this@UserStoreFragment, this, rect))
        }
    }
}
