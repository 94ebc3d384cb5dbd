/*
 * Hosts a swipeable pager of profile live content and connects it to one view model scoped to this
 * fragment and three scoped to the activity. The binding exists only between onCreateView and
 * onDestroyView. onViewCreated sets up the pager through a lazily built holder, then starts four
 * collections tied to the view lifecycle. Those collections feed content state to a collector,
 * errors to toasts, a status value to the pager's swipe switch, and navigation events to a product
 * dialog.
 */
package show.grip.presentation.contentplay.profile.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.bindSoftInputMode
import app.common2.hideOnUserStayPauseFragmentManager
import app.feed.ui2.FragmentInfoDiffCallback
import app.feed.ui2.ProfileLiveContentPlayHolder
import app.feed.ui2.ProfilePageChangeListener
import app.ui.binding.PagerBinding6 as ProfileLiveContentPlayBinding
import feed.following.adapter.FollowingFeedPagerAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile.livecontent.ProfileLiveListCollector
import show.grip.presentation.contentplay.ContentsPlayNavigatorViewModel
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import widget.disableOverScroll

class ProfileLiveContentPlayFragment : Hilt_ProfileLiveContentPlayFragment() {
    /**
     * Null before onCreateView and after onDestroyView, so code that runs outside the view's
     * lifetime must not read it.
     */
    var viewBinding: ProfileLiveContentPlayBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException when this is read while no view exists.
     */
    private val binding: ProfileLiveContentPlayBinding
        get() = requireNotNull(viewBinding)

    /**
     * activityViewModels returns the activity's instances, so these three are shared with other
     * fragments of the same activity.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val sharedViewModel: ContentsPlaySharedViewModel by activityViewModels()
    private val navigatorViewModel: ContentsPlayNavigatorViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment.
     */
    private val profileViewModel: ProfileLiveContentPlayViewModel by viewModels()

    /**
     * The holder is built on first use in onViewCreated. It gets ::binding as a property reference
     * rather than a binding object, so each read sees the binding for the current view, even after
     * the view is recreated.
     */
    private val pageSetup = lazy { ProfileLiveContentPlayHolder(::binding, profileViewModel, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindSoftInputMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = ProfileLiveContentPlayBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view is not kept; later reads of binding throw.
        viewBinding = null
    }

    /**
     * Each flow is collected only while the view is at least STARTED and is cancelled with the
     * view's scope. Values from statusState are cast to Boolean to turn the pager's swipe input on
     * or off.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* region Pager setup */
        with (pageSetup.value) {
            // The page label lets the listener and disableOverScroll get this ViewPager rather
            // than the holder that with brings into scope.
            getBinding().viewPager.apply page@{
                // A new adapter is made for each new view, because the old ViewPager is gone once
                // the view is destroyed.
                adapter = FollowingFeedPagerAdapter(
                    fragment, FragmentInfoDiffCallback()
                )
                // The listener gets both the holder and this pager, so page changes can reach the
                // holder's state.
                registerOnPageChangeCallback(
                    ProfilePageChangeListener(this@with, this@page)
                )
                this@page.disableOverScroll()
            }
        }
        /* endregion */

        /* region Profile content state */
        profileViewModel
            .contentState
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            .onEach(ProfileLiveListCollector(this)::emit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        /* endregion */

        /* region Delegate for Toast Messages from ProfileLiveContentPlayViewModel to CommonBrabeLiaViewModel */
        profileViewModel
            .errorFlow
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            .onEach(toastViewModel::showTopPrimaryToast)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        /* endregion */

        /* region Shared view model state */
        sharedViewModel
            .statusState
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            .onEach { binding.viewPager.isUserInputEnabled = it as Boolean }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        /* endregion */

        /* region Navigator view model state */
        navigatorViewModel
            .navigationState
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            .onEach { navigationEvent ->
                if (navigationEvent is ContentsPlayNavigatorViewModel.NavigationEvent.NavigateToProductCartDialogFragment) {
                    // Only the product cart event acts here, and all other navigation events are
                    // ignored. The dialog is shown with a null tag, so it cannot be found by tag
                    // later.
                    ProductListAndCartDialogFragment.newInstance(navigationEvent.param).show(hideOnUserStayPauseFragmentManager(), null)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        /* endregion */
    }
}
