/*
 * Fragment that shows a live's coupon list as a web page. A Hilt-injected factory builds its
 * coupon view model from the "liveId" and "userId" arguments, and a user view model is shared with
 * the parent fragment. Once the view exists, it adds a back callback and collects two coupon view
 * model flows while the view is at least STARTED. State goes to a title holder built over the
 * binding, and events go to a lazily built handler. The same coupon view model also serves as the
 * web flow view model.
 */
package show.grip.presentation.dortadex.livecouponlist.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import databinding.MainTabShoppingWebBinding as WebPageBinding
import app.common2.findBackPressedOwner
import app.common2.hideOnUserStayPauseFragmentManager
import app.couponlist.LiveCouponBackCallback
import app.coupon.dialog.CouponListDependencies
import app.coupon.dialog.TitleTextChangeHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.callback3.LiveCouponListViewModel
import show.grip.presentation.dortadex.management.viewmodel.DortaDexViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.viewmodel2.FragmentViewModelProducer as FragmentStateFactory

@AndroidEntryPoint
class LiveCouponListFragment : Hilt_LiveCouponListFragment() {

    /**
     * Hilt fills this in, and the coupon view model's factory lambda reads it, so that view model
     * must not be touched before injection has run.
     */
    @Inject
    lateinit var viewModelFactory : LiveCouponListViewModel.ViewModelFactory

    /**
     * Scoped to the parent fragment, so this fragment gets the parent's instance;
     * requireParentFragment throws if there is no parent.
     */
    private val userViewModel by viewModels<DortaDexViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * requireArguments throws without an arguments bundle, while a missing "liveId" or "userId"
     * key becomes an empty string through orEmpty.
     */
    private val couponViewModel by viewModels<LiveCouponListViewModel>(
        factoryProducer = FragmentStateFactory(this) { lifecycleHandle, handle ->
            viewModelFactory.create(
                schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowNavigatorViewModel, lifecycleHandle, handle,
                requireArguments().getString("liveId").orEmpty(), requireArguments().getString("userId").orEmpty(),
            )
        }
    )

    /**
     * Built anew on each read because it reads the binding and requireContext, which exist only
     * once the view is created; touching it earlier would throw. Read once per view in onViewCreated.
     */
    private val uiStateHandler
        get() = run {
            TitleTextChangeHolder(currentLiveCouponListUiState = null,
                userSharedFlow = userViewModel.mutableState,
                couponPageBinding = getCouponPageBinding(), context = requireContext()
            )
        }

    /**
     * Built once per fragment instance and kept across view recreation; it holds a reference to
     * requireContext, so the context is looked up at each call rather than captured.
     */
    private val uiEventHandler by lazy {
        CouponListDependencies(::requireContext, this::hideOnUserStayPauseFragmentManager, couponViewModel)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebPageBinding {
        return super.createBinding(inflater, container).apply {
            // Lets media in the page start playing without a user tap.
            webView.setMediaPlaybackRequiresUserGesture(false)
        }
    }

    /**
     * The base class's web flow view model is the coupon view model itself.
     */
    override val webFlowViewModel: WebFlowViewModel
        get() = couponViewModel

    // The web page's binding, which the title holder is given.
    private fun getCouponPageBinding() = requireBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no back-pressed owner is found, no callback is added; tying it to viewLifecycleOwner
        // removes it when the view is destroyed.
        findBackPressedOwner(this)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, LiveCouponBackCallback(this))
        // Collection pauses below STARTED and resumes on return, and the state holder is read once
        // here, so each view gets one holder.
        couponViewModel.couponListStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateHandler::onChanged).launchIn(viewLifecycleOwner.lifecycleScope)
        couponViewModel.sendingFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventHandler::onChanged).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
