/*
 * Shows one category of notices as a list, with an optional panel asking the user to turn
 * notifications on. The category, filter and referrer go into the notice list view model, which is
 * built through an injected factory. It shares the activity-scoped view models and a
 * fragment-scoped user action view model. createBinding registers three row bindings and the
 * divider rules, then binds the view model's list state and banner outputs. onResume decides
 * whether the panel shows. onViewCreated wires the panel button, navigation events and user
 * actions.
 */
package show.grip.presentation.activity

import adapter.BindingModelListAdapter
import analytics.LogEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import app.ui.binding.ListScreenBinding10
import app.ui.binding.InfoBinding2
import app.ui.binding.InfoItemBinding
import app.ui.binding.InfoTextBinding
import androidx.navigation.fragment.findNavController
import notilist.NotiItemType2Content
import notilist.NotiItemType3Content
import notilist.NotificationItem
import app.model4.PagerBinder
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import javax.inject.Inject
import notilist.NoticeListFragmentArgs
import app.main.navigation.UserActionViewModel
import app.main.navigation.UserActionObserver
import notify.settings.MarketingPushSurveyPresenter
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.main.MainTabControllerViewModel
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.NotificationBadgeUseCaseFactory
import show.grip.domain.model.Referrer
import app.common2.dpToPx
import app.viewmodel2.ViewModelFactoryProducer

class NoticeListFragment : Hilt_NoticeListFragment<ListScreenBinding10>() {
    /**
     * activityViewModels() returns the host activity's instances, so these five are shared with
     * other fragments in that activity; the viewModels() properties below live only as long as
     * this fragment.
     */
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val activityNavigatorViewModel: ActivityNavigatorViewModel by activityViewModels()

    private val schemeViewModel: SchemeViewModel by activityViewModels()

    private val signInResultSharedViewModel: SignInResultSharedViewModel by activityViewModels()

    private val mainTabControllerViewModel: MainTabControllerViewModel by activityViewModels()

    private val navArgs: NoticeListFragmentArgs by navArgs()

    /**
     * Fragment-scoped, and handed to the user action view model factory below.
     */
    private val userActionResultSharedViewModel: UserActionResultSharedViewModel by viewModels()

    @Inject
    lateinit var userActionViewModelFactory: UserActionViewModel.Factory

    /**
     * The factory producer runs on first access, which happens when noticeListViewModel is built
     * because it takes this instance; userActionViewModelFactory must already be injected by then.
     */
    private val userActionViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            userActionViewModelFactory.create(
                signInResultSharedViewModel,
                commonBrabeLiaViewModel,
                userActionResultSharedViewModel,
            )
        },
    )

    @Inject
    lateinit var noticePagingUseCaseFactory: NotificationBadgeUseCaseFactory

    // The paging topic is the filter's type when set, else the category's.
    private val noticePagingUseCase by lazy {
        noticePagingUseCaseFactory.create(navArgs.noticeCategory.categoryType, navArgs.noticeFilter.filterType)
    }

    @Inject
    lateinit var noticeListViewModelFactory: NoticeListViewModel.Factory

    /**
     * Built on first access in createBinding; it receives the same userActionViewModel instance
     * that onViewCreated later observes.
     */
    private val noticeListViewModel: NoticeListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The referrer is fixed to Activity for this screen; category and filter come from the
            // args.
            noticeListViewModelFactory.create(
                noticePagingUseCase,
                userActionViewModel,
                commonBrabeLiaViewModel,
                activityNavigatorViewModel,
                schemeViewModel,
                navArgs.noticeCategory,
                navArgs.noticeFilter,
                Referrer.Activity,
            )
        },
    )

    /**
     * Lazy so that requireContext() runs only after the fragment is attached; its first use is in
     * onResume.
     */
    private val notificationPermissionChecker by lazy { MarketingPushSurveyPresenter(requireContext()) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ListScreenBinding10 {
        val noticeListBinding = inflateBinding(inflater, container, childFragmentManager)
        // The lifecycle owner is set before the view model state is bound, so bound data only
        // updates the views while this view exists.
        noticeListBinding.lifecycleOwner = viewLifecycleOwner
        noticeListBinding.setViewModel(noticeListViewModel.listState)
        noticeListBinding.setItemState(noticeListViewModel.bannerOutputs)
        return noticeListBinding
    }

    private fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        fragmentManager: FragmentManager,
    ): ListScreenBinding10 {
        val noticeListBinding = ListScreenBinding10.inflate(inflater, container, false)
        setUpViews(noticeListBinding, fragmentManager)
        return noticeListBinding
    }

    private fun setUpViews(
        noticeListBinding: ListScreenBinding10,
        fragmentManager: FragmentManager,
    ) {
        // One row binding per notification type (1 to 3), keyed by the row model's content class.
        val noticeListAdapter = BindingModelListAdapter()
        noticeListAdapter.registerBindingModel(NotificationItem::class.java) { parent ->
            InfoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        noticeListAdapter.registerBindingModel(NotiItemType2Content::class.java) { parent ->
            InfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        noticeListAdapter.registerBindingModel(NotiItemType3Content::class.java) { parent ->
            InfoBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        noticeListBinding.recyclerView.adapter = noticeListAdapter

        val recyclerView = noticeListBinding.recyclerView
        // With no item animator, list changes redraw rows in place without change animations.
        recyclerView.itemAnimator = null
        // -101 and -1 are the view types between which a divider is drawn or left out
        val dividerRules = GridSpaceLookup()
        // Two adjacent -101 rows get spacing of dpToPx(1f); the next two rules give 0 spacing
        // between a -1 and a -101 row in either order.
        dividerRules.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(dpToPx(1f), 2131230862))
        dividerRules.putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(dpToPx(0f), 2131230862))
        dividerRules.putSpaceInfo(-101, -1, SpacingItemDecoration.SpaceInfo(dpToPx(0f), 2131230862))
        recyclerView.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(dividerRules, false))

        PagerBinder.setup(noticeListBinding.headerBinding)
    }

    /**
     * The check runs on every resume, so after the user returns from the settings screen, the
     * panel hides once notifications are no longer disabled.
     */
    override fun onResume() {
        super.onResume()
        val noticeListBinding = requireBinding()
        // Only a category whose name equals this resource string can show the panel; every other
        // category keeps it hidden.
        val matchesCategory = navArgs.noticeCategory.categoryName == requireContext().getString(2132017222)
        val showsAllowNotification = matchesCategory && notificationPermissionChecker.isNotificationsDisabled
        noticeListBinding.pageBinding.root.visibility =
            if (showsAllowNotification) View.VISIBLE else View.GONE
        // The impression is logged on each resume that shows the panel, including each return from
        // settings with notifications still disabled.
        if (showsAllowNotification) {
            noticeListViewModel.gripLogger.logImpression(LogEvent("activity", "list", "allow_notification"))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // requireBinding() is valid here because createBinding has already run for this view.
        requireBinding().pageBinding.actionButton
            .setOnClickListener {
                // Logged before the settings open, so the tap is recorded even if none opens.
                noticeListViewModel.gripLogger.logClick(LogEvent("activity", "list", "allow_notification"))
                notificationPermissionChecker.openNotificationSettings()
            }
        val navigator = activityNavigatorViewModel
        // Each observer uses viewLifecycleOwner, so handlers are removed with the view and are not
        // registered twice when the view is rebuilt from the back stack.
        // The root screen handles the navigator's other events; the user page and quick player
        // open from here.
        navigator.userPageEvent.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        navigator.quickContentsPlayEvent.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        // The user action view model is bound last, after the event observers are in place.
        UserActionObserver(userActionViewModel).observeViewModel(this)
    }
}
