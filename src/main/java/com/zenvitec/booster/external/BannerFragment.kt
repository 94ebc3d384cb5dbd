/*
 * Shows a horizontally paging, snapping banner carousel whose content and current position come
 * from a BannerViewModel. The view model's view state switches the layout between loading, error
 * and loaded views. On load, the adapter gets the list, the recycler jumps near the middle of the
 * adapter's item range at the current banner, and a coroutine schedules a smooth scroll to the
 * next item after the given interval. A scroll listener cancels that pending swipe on every scroll
 * state change; when scrolling settles, it reports the shown banner index to the view model and
 * schedules the next swipe. Dependencies come from WelveVia.userComponent; without it the fragment
 * hides itself and reports an error to its listener.
 */
package com.zenvitec.booster.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentBannerBinding
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModel
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@UserScope
class BannerFragment(): Fragment() {

    internal lateinit var viewModelFactory: BannerViewModelFactory
    internal lateinit var imageLoader: ImageLoader
    private var _binding: BstFragmentBannerBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so code that may run after the view is gone
     * reads _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: BannerViewModel
    /**
     * Holds only the latest swipe; autoSwipeTo overwrites it without cancelling, so callers cancel
     * first.
     */
    private var autoSwipeJob: Job? = null

    private val disposables = CompositeDisposable()

    private var bannerAdapter: BannerListAdapter? = null

    /**
     * Every click is tracked with the target that ActivityNavigator resolves from the same key
     * lookup that is then used to navigate.
     */
    private val bannerClickListener = object: BannerListAdapter.BannerClickListener {
        override fun onClick(campaignId: String, deeplink: String, destination: String) {
            val activityNavigator = ActivityNavigator(requireContext())
            // resolves navigation arguments by key
            val arguments = { key: String? ->
                when (key) {
                    "deeplink" -> deeplink
                    "campaignId" -> campaignId
                    "destination" -> destination
                    else -> null
                }
            }
            UserEventTracker.track(UserEventType.BENEFIT_BANNER_ITEM_CLICK, mapOf(UserEventValueKey.TARGET to activityNavigator.getTarget(arguments)))
            requireContext().also {
                activityNavigator.navigate(it, arguments)
            }
        }
    }

    /**
     * Set only through newInstance; a fragment built with the no-arg constructor has no listener.
     */
    private var listener: BannerFragmentListener? = null

    /**
     * Kept so each Loaded state can remove the previous listener before adding its own; otherwise
     * listeners would stack and each would schedule its own swipe.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = BstFragmentBannerBinding.inflate(inflater, container, false)

        // Injection fills viewModelFactory and imageLoader; the early return leaves viewModel
        // uninitialized, which reload checks for.
        WelveVia.userComponent?.inject(this)
        if (WelveVia.userComponent == null) {
            listener?.onError()
            binding.root.visibility = View.GONE
            return binding.root
        }

        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // view model is then scoped to the fragment instead of the activity.
        val viewModelStoreOwner = try {
            requireActivity()
        } catch (e: IllegalStateException) {
            this
        }

        viewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory)[BannerViewModel::class.java]
        // Only a non-null listener is forwarded, so a listener already on an activity-scoped view
        // model is not cleared.
        listener?.let { viewModel.listener = it }

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.bannerRecyclerView)

        bannerAdapter = BannerListAdapter(imageLoader)

        binding.bannerRecyclerView.apply {
            adapter = bannerAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // Equal consecutive states are skipped, and the observer stops with the view lifecycle.
        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) {
            when (it) {
                is BannerViewModel.BannerViewState.Error -> showErrorView(it.messageResId)
                is BannerViewModel.BannerViewState.Loading -> showLoadingView()
                is BannerViewModel.BannerViewState.Loaded -> updateBannerListView(it.banners, it.autoSwipeIntervalMillis)
            }
        }

        viewModel.currentShownBannerPosition.distinctUntilChanged().observe(viewLifecycleOwner) {
            // Before the first Loaded state the adapter list gives a count of 0.
            updateBannerIndexTextView(it, bannerAdapter?.list?.size ?: 0)
        }

        return binding.root
    }

    override fun onDestroy() {
        bannerAdapter = null
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding while the fragment instance may live on.
        _binding = null
    }

    private fun showErrorView(@StringRes messageId: Int) {
        binding.bannerRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.bannerIndexCardView.visibility = View.GONE
        binding.errorView.setMessage(messageId)
    }

    private fun showLoadingView() {
        binding.bannerRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        binding.bannerIndexCardView.visibility = View.GONE
    }

    private fun updateBannerIndexTextView(
        position: Int,
        itemCount: Int
    ) {
        // For example, position 2 with 5 banners is shown as 3 and 5 in the formatted string.
        binding.bannerIndexTextView.text = getString(R.string.bst_banner_position, position + 1, itemCount) // position is zero-based
    }

    private fun updateBannerListView(
        banners: List<Banner>,
        autoSwipeIntervalMillis: Long
    ) {
        binding.bannerRecyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        // Re-shows the root in case an earlier empty list hid it.
        binding.root.visibility = View.VISIBLE

        // An empty list hides the whole fragment and returns before the adapter is touched, so no
        // swipe is scheduled.
        if (banners.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        } else if (banners.size == 1) {
            binding.bannerIndexCardView.visibility = View.GONE
        } else {
            binding.bannerIndexCardView.visibility = View.VISIBLE
        }
        // Reusing the stored position keeps the same banner in view after a reload.
        val currentShownBannerPosition = viewModel.currentShownBannerPosition.value ?: 0
        val itemCount = banners.size

        updateBannerIndexTextView(currentShownBannerPosition, itemCount)

        bannerAdapter?.also {
            it.list = banners
            it.notifyDataSetChanged()
            it.setBannerClickListener(bannerClickListener)

            cancelPreviousAutoSwipe()

            // start near the middle of the looping list, aligned to the current banner
            val scrollIndex = (it.itemCount / 2) - (it.itemCount / 2 % banners.size) + currentShownBannerPosition
            // The first term rounds half the item count down to a multiple of banners.size. For
            // example, itemCount 1000, 3 banners and current position 1 give 500 - (500 % 3 = 2) +
            // 1 = 499, and 499 % 3 = 1 matches the banner.
            binding.bannerRecyclerView.scrollToPosition(scrollIndex)

            // The first auto-swipe targets the item right after the starting one.
            autoSwipeTo(scrollIndex + 1, autoSwipeIntervalMillis)
        }

        scrollListener?.also {
            binding.bannerRecyclerView.removeOnScrollListener(it)
        }

        val newScrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Any state change, including a user drag, cancels the pending swipe, so it does
                // not fire mid-gesture.
                cancelPreviousAutoSwipe()

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.bannerRecyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    bannerAdapter?.also {
                        // Maps the adapter position back to a banner index; for example 499 % 3
                        // gives banner 1.
                        val position = firstPosition % it.list.size
                        viewModel.onBannerShown(position)
                    }

                    // Each idle state schedules the next swipe, which keeps the carousel advancing
                    // in a chain.
                    autoSwipeTo(firstPosition + 1, autoSwipeIntervalMillis)
                }
            }
        }
        binding.bannerRecyclerView.addOnScrollListener(newScrollListener)
        scrollListener = newScrollListener
    }

    private fun autoSwipeTo(position: Int, autoSwipeIntervalMillis: Long) {
        // The job runs in the fragment's lifecycleScope, so it can outlive the view; the nullable
        // binding access then makes the scroll a no-op.
        autoSwipeJob = lifecycleScope.launch {
            delay(autoSwipeIntervalMillis)
            _binding?.bannerRecyclerView?.smoothScrollToPosition(position)
        }
    }

    private fun cancelPreviousAutoSwipe() {
        autoSwipeJob?.cancel()
    }

    /**
     * Does nothing before onCreateView has created the view model, or when injection failed.
     */
    fun reload() {
        if (::viewModel.isInitialized) {
            viewModel.loadBanners()
        }
    }

    companion object {
        const val TAG = "BannerFragment"

        @JvmStatic
        fun newInstance(listener: BannerFragmentListener): BannerFragment {
            val fragment = BannerFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
