/*
 * Hosts one tab's nested screen stack, switching among connecting, quarrel, onboarding and
 * restricted-access child fragments in R.id.nested_child_container as child delegates and the
 * connection flow session call back. The tab position comes from the arguments and is passed to
 * the session and to child screens as the caller position. On a fresh start the stack is seeded
 * with a protection or connecting screen. After a restore, the top child is handed resultEvent
 * again. When connectionFlowSession is null, protection checks fall through to the non-protection
 * screen, and both switchToOnline and applySearch leave the stack untouched.
 */
package show.grip.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation.findNavController
import app.rx.adapter.WebFragmentNavArgs
import livedata.SingleLiveEvent as ObservableValue
import show.grip.R

class MainTabNavDestFragment : BaseFragment(),
        MainTabViewModel.AbstractItemBinding,
        QuarrelFragmentViewModelDelegate.NavigationListener,
        ConnectingFragmentViewModelDelegate.NavigationListener,
        LostYouFragmentViewModelDelegate.NavigationListener,
        OnboardingFragmentViewModelDelegate.NavigationListener,
        RestrictedAccessFragmentViewModelDelegate.NavigationListener,
        ConnectionFlowSession.WithShowStart,
        NotificationsStore.Reader {
    /**
     * Posts on navigateEvent, which observers see through navigate; requestConnectingFinished ends
     * with this call.
     */
    override fun requestNavigate() {
        navigateEvent.post()
    }

    override fun requestShowConnectingToOnline() {
        childrenStack.push(getConnectingPlacement(true))
    }

    override fun requestShowConnectingToQuarrel() {
        childrenStack.push(getConnectingPlacement(false))
    }

    override fun requestShowQuarrel() {
        childrenStack.push(getQuarrelPlacement())
    }

    /**
     * Drops the canceled top screen before showing connecting in non-fast mode (isFast false).
     */
    override fun requestQuarrelCanceled() {
        childrenStack.pop()

        childrenStack.push(getConnectingPlacement(false))
    }

    /**
     * Pops only when onboarding is on top; otherwise the connecting screen goes over whatever is
     * showing.
     */
    override fun requestOnboardingFinished() {
        val fragment = getCurrentFragment()
        if (fragment != null && fragment is OnboardingFragment) {
            childrenStack.pop()
        }

        childrenStack.push(getConnectingPlacement(false))
    }

    override fun requestCloseOnboarding() {
        childrenStack.pop()
    }

    /**
     * Removes a quarrel screen left on top before signalling navigation.
     */
    override fun requestConnectingFinished() {
        val fragment = getCurrentFragment()
        if (fragment != null && fragment is QuarrelFragment) {
            childrenStack.pop()
        }
        requestNavigate()
    }

    override fun requestSnookedProfileFound(snookedUserInfo: SnookedUserInfo) {
        switchToOnline(snookedUserInfo)
    }

    /**
     * Swaps the top screen for restricted access, using the tab position as callerId; skipped when
     * that screen is already showing, so it is never stacked twice.
     */
    override fun requestNeedProtection() {
        if (getCurrentFragment() !is RestrictedAccessFragment)  {
            childrenStack.pop()
            childrenStack.push(
                getRestrictedAccessPlacement(
                    adapterPosition
                )
            )
        }
    }

    /**
     * A null session makes the comparison false, so onboarding is shown.
     */
    override fun askShow() {
        if (connectionFlowSession?.isProtectionNeeded() == true) {
            childrenStack.push(getProtectionPlacement(adapterPosition, true))
        } else {
            childrenStack.push(getOnboardingPlacement(adapterPosition, true))
        }
    }

    override val id: String = "navigate"

    /**
     * Tab position read from the "position" argument in onCreate; 0 until then.
     */
    private var adapterPosition = 0

    private val navigateEvent: ObservableValue<Any?> = ObservableValue()

    val navigate: Observable<Any?> get() = navigateEvent

    private val resultEvent: ObservableValue<WebFragmentNavArgs?> = ObservableValue()

    /**
     * Built with the fragment, restored in onCreate and bound to the container view in
     * onCreateView.
     */
    private val childrenStack = ChildrenStack(this, null, R.id.nested_child_container)

    var connectionFlowSession: ConnectionFlowSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key yields 0.
        adapterPosition = arguments?.getInt("position", 0) ?: 0
        childrenStack.onCreate(savedInstanceState)

        // With 0, addScreenToBeginStack picks protection or getConnectingPlacement(true) with
        // paused 0.
        val currentScreen = 0
        // A non-null state means childrenStack.onCreate already restored the children, so only the
        // result event is reattached.
        if (savedInstanceState == null) {
            addScreenToBeginStack(currentScreen)
        } else if (childrenStack.count() > 0) {
            val fragment: Fragment? = childrenStack.getCurrentFragment()
            if (fragment is BaseFragment) {
                fragment.markAuthResult(resultEvent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_tab_nav_dest, container, false)
        val containerView = root.findViewById<View>(R.id.nested_child_container)
        // The view can be recreated without onCreate running, so resultEvent is handed to the top
        // child here as well.
        childrenStack.bind(containerView)

        val fragment: Fragment? = childrenStack.getCurrentFragment()
        if (fragment is BaseFragment) {
            fragment.markAuthResult(resultEvent)
        }

        return root
    }

    /**
     * Example: currentScreen 3 with no protection needed gives ConnectingFragment.newInstance(3,
     * true, true).
     */
    private fun addScreenToBeginStack(currentScreen: Int) {
        if (connectionFlowSession?.isProtectionNeeded() == true) {
            childrenStack.push(getProtectionPlacement(adapterPosition, true))
        } else if (currentScreen > 0) {
            childrenStack.push(
                getConnectingPlacement(true, currentScreen)
            )
        } else {
            childrenStack.push(
                getConnectingPlacement(true)
            )
        }
    }

    /**
     * Back is swallowed while a quarrel screen is on top; otherwise BaseFragment decides.
     */
    override fun handleBackPress(): Boolean {
        return getCurrentFragment() !is QuarrelFragment && super.handleBackPress()
    }

    override val canHandleBackPress: Boolean
        get() = false

    override fun openSearchSettings() {
        // requireActivity throws when the fragment is detached, hence the early return.
        if (!isAdded) return
        val navController = findNavController(requireActivity(), R.id.tab_nav_host_fragment_content_main)

        navController.navigate(R.id.filters_fragment)
    }

    /**
     * Ignored unless the fragment is added and resumed. The session builds the profile placement,
     * which replaces the whole stack; a null session or placement changes nothing.
     */
    fun applySearch(profile: SnookedUserInfo) {
        if (!(isAdded && isResumed)) {
            return
        }

        updateAdapterPosition()
        connectionFlowSession?.showSnookedUserProfile(profile)?.let {
            childrenStack.reset(it)
        }
    }

    private fun getCurrentFragment(): Fragment? {
        return childrenStack.getCurrentFragment()
    }

    /**
     * The snooked ids are copied onto the session before requestSearchOnline so the search can use
     * them. The local val reads the property once for all the null-safe calls.
     */
    fun switchToOnline(snookedUserInfo: SnookedUserInfo = SnookedUserInfo()) {
        if (!(isAdded && isResumed)) {
            return
        }
        updateAdapterPosition()
        val connectionFlowSession = connectionFlowSession
        connectionFlowSession?.offlineUserId = snookedUserInfo.startOfflineUserId
        connectionFlowSession?.snookedUserProfileId = snookedUserInfo.snookedUserProfileId
        connectionFlowSession?.requestSearchOnline()?.let {
            childrenStack.reset(it)
        }
    }

    private fun updateAdapterPosition() {
        this.connectionFlowSession?.callerPosition = adapterPosition
    }

    private fun getRestrictedAccessPlacement(position: Int): Placing {
        val args = RestrictedAccessFragment.Args(
            RestrictedAccessState.AUTO,
            callerId = position
        )
        return replacingLazyPlacement(RestrictedAccessFragment.newInstanceWithArgs(args))
    }

    /**
     * paused is also the flag: 0 gives newInstance(0, false, isFast).
     */
    private fun getConnectingPlacement(isFast: Boolean, paused: Int = 0): Placing {
        return replacingLazyPlacement(ConnectingFragment.newInstance(paused, paused > 0, isFast))
    }

    /**
     * Only the quarrel screen uses addingLazyPlacement; every other placement here uses
     * replacingLazyPlacement.
     */
    private fun getQuarrelPlacement(): Placing {
        return addingLazyPlacement(QuarrelFragment.newInstance())
    }

    private fun getOnboardingPlacement(position: Int, isAutostart: Boolean): Placing {
        return replacingLazyPlacement(OnboardingFragment.getInstance(null, position, isAutostart))
    }

    /**
     * Unlike getRestrictedAccessPlacement, this hands the session itself to the screen.
     */
    private fun getProtectionPlacement(position: Int, isStart: Boolean): Placing {
        return replacingLazyPlacement(
            RestrictedAccessFragment.newInstanceWithArgs(
                connectionFlowSession,
                RestrictedAccessState.AUTO,
                isStart,
                position
            )
        )
    }

    companion object {
        /**
         * Stores the position under the key onCreate reads.
         */
        fun newInstance(position: Int): MainTabNavDestFragment {
            val fragment = MainTabNavDestFragment()
            val arguments = Bundle().apply {
                putInt("position", position)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
