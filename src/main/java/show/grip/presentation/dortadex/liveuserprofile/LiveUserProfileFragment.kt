/*
 * Shows a live user's profile screen whose coupon summary comes from the parent fragment's
 * DortaDexViewModel. Data binding connects the layout to LiveUserProfileViewModel, which is built
 * from the parent's giveableCouponList, so this fragment must be hosted inside a fragment that
 * owns a DortaDexViewModel. onViewCreated sets the parent's section title and subscribes to the
 * view model's events. It sends messages to the activity-wide toast view model, coupon-list clicks
 * to the injected listener, and coupon-use success back to the parent by clearing its selected
 * coupon.
 */
package show.grip.presentation.dortadex.liveuserprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import binding.FragmentLiveUserProfileBindingImpl as ButtonBarBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.R
import show.grip.presentation.dortadex.management.viewmodel.DortaDexViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class LiveUserProfileFragment : Hilt_LiveUserProfileFragment() {

    /**
     * Supplied by Hilt and called with the coupon list whenever openCouponListEvent fires.
     */
    @Inject
    lateinit var listener: LiveUserProfileViewModel.ProfileListener

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    // Shared with the parent fragment that hosts the live user management screen
    private val dortaDexViewModel: DortaDexViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * The factory reads dortaDexViewModel, so building this view model also resolves the
     * parent-scoped one, and requireParentFragment throws if the fragment has no parent.
     */
    private val liveUserProfileViewModel: LiveUserProfileViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            LiveUserProfileViewModel(requireActivity().application, dortaDexViewModel.giveableCouponList)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ButtonBarBinding>(inflater, R.layout.fragment_live_user_profile, container, false)
        // Tying bindings to the view lifecycle stops LiveData updates to the layout once the view
        // is destroyed, while the view model itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = liveUserProfileViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is recreated, so the parent title is set again after returning
        // from the back stack.
        dortaDexViewModel.setSectionTitle(getString(R.string.profile_detail_title))

        val viewModel = liveUserProfileViewModel

        viewModel.showSnackBar.observe(viewLifecycleOwner) {
            commonToastViewModel.showToast(it)
        }

        viewModel.openCouponListEvent.observe(viewLifecycleOwner) {
            listener.onClickDetailTitleCoupon(it)
        }

        // giveCouponStateEvent is a StateFlow, so each time the view reaches STARTED again it
        // re-delivers the last value, and an Error still held shows its toast again; Idle is
        // ignored.
        viewModel.giveCouponStateEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                when (state) {
                    is LiveUserProfileViewModel.GiveCouponState.Error -> commonToastViewModel.showToast(R.string.coupon_give_failed_error)
                    else -> {
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // useCouponState has no replay, so values emitted while the view is below STARTED are not
        // delivered; Success passes null to clear the parent's selected coupon.
        viewModel.useCouponState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                when (state) {
                    is LiveUserProfileViewModel.UseCouponState.Success -> dortaDexViewModel.selectCoupon(null)
                    is LiveUserProfileViewModel.UseCouponState.Error -> commonToastViewModel.showToast(R.string.coupon_use_usage_failed_out_of_stock)
                    else -> {
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.toastMessage
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Each value is a string resource id passed straight to the shared toast view
                // model.
                commonToastViewModel.showToast(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
