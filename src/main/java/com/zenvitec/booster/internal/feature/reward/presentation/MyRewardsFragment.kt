/*
 * Shows the user's rewards as a list of banners and buttons, but only after a login check
 * succeeds. onCreateView inflates the binding and runs WelveVia.isUserLoggedIn off the main
 * thread. On true it injects the factory, gets an activity-scoped MyRewardsViewModel, loads
 * rewards and observes its view state through RewardBannerRenderer; on false it hides the whole
 * view. onResume reloads through loadViewState, but only once the view model exists. Each add
 * method appends one view to myRewardsList, so the on-screen order is the call order, and all of
 * them need a live binding.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentMyRewardsBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.RewardBanner
import com.zenvitec.booster.internal.feature.component.RewardBannerComponent
import com.zenvitec.booster.internal.feature.component.RewardButton
import com.zenvitec.booster.internal.feature.component.RewardButtonComponent
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.ui.toPxInt
import io.reactivex.disposables.CompositeDisposable

@UserScope
internal class MyRewardsFragment : Fragment() {
    lateinit var viewModelFactory: MyRewardsViewModelFactory
    /**
     * Assigned only inside the login-success callback, so it can still be uninitialized while the
     * fragment is already resumed.
     */
    private lateinit var viewModel: MyRewardsViewModel

    /**
     * Holds the login check subscription so that it can be cancelled when the view or the fragment
     * is destroyed.
     */
    private val disposables = CompositeDisposable()

    private var _binding: BstFragmentMyRewardsBinding? = null
    /**
     * Throws if read while `_binding` is null. `_binding` is assigned in onCreateView and reset in
     * onDestroyView.
     */
    internal val binding get() = _binding!!

    fun loadViewState() {
        // onResume can run before the asynchronous login check has assigned viewModel. In that
        // case the reload is skipped, and the callback's own loadReward covers the first load. For
        // example, the first resume is skipped, while returning to the fragment later reloads.
        if (::viewModel.isInitialized) {
            viewModel.loadReward()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BstFragmentMyRewardsBinding.inflate(inflater, container, false)

        // The check runs on the io scheduler and its result is handled on the main thread, because
        // the callback touches views and the ViewModelProvider.
        WelveVia.isUserLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isUserLoggedIn ->
                if (isUserLoggedIn) {
                    // Fills viewModelFactory, which must be set before the next line reads it;
                    // otherwise that read throws.
                    WelveVia.userComponent?.inject(this)

                    // Scoped to the activity, so fragments in the same activity share one view
                    // model instance instead of getting one each.
                    viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MyRewardsViewModel::class.java)
                    viewModel.loadReward()
                    handleViewState()
                } else {
                    // Hides the root but keeps the inflated view. No view model is created, so
                    // later onResume calls do nothing.
                    binding.root.visibility = View.GONE
                }
            }, { }).run {
                disposables.add(this)
            }

        return binding.root
    }

    override fun onDestroyView() {
        // Cancels a login check that is still pending, so its callback cannot read binding after
        // the next line sets it to null.
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cleared in onDestroyView, so a pending login check does not outlive the view.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        loadViewState()
    }

    private fun handleViewState() {
        // The observer is bound to viewLifecycleOwner, so each new view registers its own
        // observer, and that observer is dropped when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, RewardBannerRenderer(this)::invoke)
    }

    internal fun addCouponRewardBanner() {
        val component = RewardBannerComponent(
            resources.getString(R.string.bst_coupon),
            resources.getString(R.string.bst_coupon_description)
        )
        val couponRewardBanner = RewardBanner(requireContext()).apply {
            renderView(component)
            setOnClickListener { }
        }
        // Banners span the full width at a fixed 48dp height, converted to pixels for the current
        // screen density.
        binding.myRewardsList.addView(
            couponRewardBanner,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48.toPxInt(requireContext()))
        )
    }

    internal fun addCouponRewardButton(amount: String, brandColorTheme: BrandColorTheme) {
        // With zero width and weight 1, a horizontal LinearLayout splits its width equally among
        // such buttons. For example, three buttons each get a third.
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1.0f
        }
        val component = RewardButtonComponent(getString(R.string.bst_coupon), amount, R.drawable.bst_ic_coupon)
        // Only views after the first get an 8dp left gap. With three buttons the margins are 0, 8
        // and 8dp. The count includes any child already added, banners included.
        if (binding.myRewardsList.childCount > 0) {
            layoutParams.leftMargin = 8.toPxInt(requireContext())
        }
        val couponRewardButton = RewardButton(requireContext()).apply {
            renderView(component, layoutParams, brandColorTheme, object : ComponentView.ActionListener {
                override fun onAction(action: ComponentView.Action) {
                }
            })
        }
        binding.myRewardsList.addView(couponRewardButton)
    }

    internal fun addExternalPointRewardButton(brandColorTheme: BrandColorTheme) {
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1.0f
        }
        // Passes an empty string as the amount. Taps go to ExternalPointActionListener, which
        // records the click before opening the exchange screen.
        val component = RewardButtonComponent(getString(R.string.bst_point_exchange), "", R.drawable.bst_ic_naverpay)
        if (binding.myRewardsList.childCount > 0) {
            layoutParams.leftMargin = 8.toPxInt(requireContext())
        }
        val externalPointRewardButton = RewardButton(requireContext()).apply {
            renderView(component, layoutParams, brandColorTheme, ExternalPointActionListener(this@MyRewardsFragment))
        }
        binding.myRewardsList.addView(externalPointRewardButton)
    }

    internal fun addGifticonRewardBanner(amount: Int) {
        // The text depends on the count. An amount of 3 gives the more-than-zero string filled
        // with "3"; 0 or any negative value gives the zero string.
        val description = if (amount > 0) {
            resources.getString(R.string.bst_gifticon_description_more_than_zero, amount.toString())
        } else {
            resources.getString(R.string.bst_gifticon_description_zero)
        }
        val component = RewardBannerComponent(resources.getString(R.string.bst_gifticon_title), description)
        val gifticonRewardBanner = RewardBanner(requireContext()).apply {
            renderView(component)
            // Tapping opens the gifticon list directly, without the click event that
            // GifticonActionListener records.
            setOnClickListener { GifticonListActivity.startActivity(requireContext()) }
        }
        binding.myRewardsList.addView(
            gifticonRewardBanner,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48.toPxInt(requireContext()))
        )
    }

    internal fun addGifticonRewardButton(amount: String, brandColorTheme: BrandColorTheme) {
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1.0f
        }
        val component = RewardButtonComponent(getString(R.string.bst_gifticon_title), amount, R.drawable.bst_ic_gifticon)
        if (binding.myRewardsList.childCount > 0) {
            layoutParams.leftMargin = 8.toPxInt(requireContext())
        }
        val gifticonRewardButton = RewardButton(requireContext()).apply {
            // Unlike the gifticon banner, this button records a click event before it opens the
            // gifticon list.
            renderView(component, layoutParams, brandColorTheme, GifticonActionListener(this@MyRewardsFragment))
        }
        binding.myRewardsList.addView(gifticonRewardButton)
    }

    internal fun addNaverPayPointRewardBanner() {
        // Named arguments pass only a description and an image, so the title is left to the
        // component's default.
        val component = RewardBannerComponent(
            description = getString(R.string.bst_naverpay_point_description),
            imageId = R.drawable.bst_ic_naverpay_point_badge
        )
        val naverPayPointRewardBanner = RewardBanner(requireContext()).apply {
            renderView(component)
            // Tapping opens the exchange screen directly, without recording the click event that
            // the external point button records.
            setOnClickListener { ExternalPointExchangeActivity.startActivity(requireContext()) }
        }
        binding.myRewardsList.addView(
            naverPayPointRewardBanner,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48.toPxInt(requireContext()))
        )
    }

    internal fun addTicketRewardBanner(amount: Int) {
        // Same rule as the gifticon banner: a positive amount fills in the count, and zero or less
        // uses the zero text.
        val description = if (amount > 0) {
            resources.getString(R.string.bst_ticket_description_more_than_zero, amount.toString())
        } else {
            resources.getString(R.string.bst_ticket_description_zero)
        }
        val component = RewardBannerComponent(resources.getString(R.string.bst_ticket), description)
        val ticketRewardBanner = RewardBanner(requireContext()).apply {
            renderView(component)
            setOnClickListener { }
        }
        binding.myRewardsList.addView(
            ticketRewardBanner,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48.toPxInt(requireContext()))
        )
    }

    internal fun addTicketRewardButton(amount: String, brandColorTheme: BrandColorTheme) {
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1.0f
        }
        // The amount arrives here as ready-made text, unlike the Int that the ticket banner
        // formats itself.
        val component = RewardButtonComponent(getString(R.string.bst_ticket), amount, R.drawable.bst_ic_ticket)
        if (binding.myRewardsList.childCount > 0) {
            layoutParams.leftMargin = 8.toPxInt(requireContext())
        }
        val ticketRewardButton = RewardButton(requireContext()).apply {
            renderView(component, layoutParams, brandColorTheme, object : ComponentView.ActionListener {
                override fun onAction(action: ComponentView.Action) {
                }
            })
        }
        binding.myRewardsList.addView(ticketRewardButton)
    }

    companion object {
        const val TAG = "MyRewardsFragment"

        /**
         * Lets Java callers write MyRewardsFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): MyRewardsFragment {
            return MyRewardsFragment()
        }
    }
}
