/*
 * Shows the user's point redemption history as a paged list, with a progress bar and an error view
 * that also carries the empty-list message. onAttach injects the view-model factory from
 * WelveVia's user component. onCreateView then checks login off the main thread; on success it
 * builds the view model, sets up the RecyclerView and observes view states, and otherwise it shows
 * the error view. Each view state toggles the progress bar, error view and list. A scroll listener
 * reports the last fully visible row to the view model, which decides when to fetch more.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R as AppResources
import com.zenvitec.booster.databinding.BstFragmentPointRedemptionHistoryBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
internal class PointRedemptionHistoryFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: PointRedemptionHistoryViewModelFactory
    private lateinit var viewModel: PointRedemptionHistoryViewModel
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var pointRedemptionHistoryListAdapter: PointRedemptionHistoryListAdapter

    private var _binding: BstFragmentPointRedemptionHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "PointRedemptionHistoryFragment"

        @JvmStatic
        fun newInstance(): PointRedemptionHistoryFragment {
            return PointRedemptionHistoryFragment()
        }
    }

    /**
     * Lets the host ask for a reload; does nothing until a positive login check has created the
     * view model.
     */
    fun loadViewState() {
        if (::viewModel.isInitialized) {
            viewModel.loadViewState()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; when userComponent is null nothing is injected
        // here and the factory stays unset until the login check injects again.
        WelveVia.userComponent?.inject(this@PointRedemptionHistoryFragment)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lives from onCreate to onDestroy; each login check added in onCreateView is cleared with
        // its view in onDestroyView.
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BstFragmentPointRedemptionHistoryBinding.inflate(inflater, container, false)

        // The check runs on an IO thread and delivers its result on the main thread, because both
        // callbacks touch views.
        val loginDisposable = WelveVia.isUserLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isUserLoggedIn ->
                    if (isUserLoggedIn) {
                        // Injects a second time, which covers a userComponent that was null during
                        // onAttach.
                        WelveVia.userComponent?.inject(this@PointRedemptionHistoryFragment)
                        // The provider is scoped to the fragment, so a recreated view gets the
                        // same view model and its state back.
                        viewModel = ViewModelProvider(this, viewModelFactory)[PointRedemptionHistoryViewModel::class.java]
                        initPointHistoryRecyclerView()
                        handleViewState()
                    } else {
                        handleErrorView()
                    }
                },
                {
                    // Errors of the login check show the error view.
                    handleErrorView()
                },
            )
        // Kept in the container so onDestroyView can cancel a check that is still pending.
        compositeDisposable.add(loginDisposable)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose leaves the container unusable, so this only happens once the fragment itself is
        // gone.
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear rather than dispose, so the container can take the next view's login check.
        compositeDisposable.clear()
        _binding = null
    }

    private fun initPointHistoryRecyclerView() {
        pointRedemptionHistoryListAdapter = PointRedemptionHistoryListAdapter()
        binding.pointHistoryRecyclerView.adapter = pointRedemptionHistoryListAdapter
        binding.pointHistoryRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL,
            ),
        )
        // The listener holds the fragment and is attached to this view's RecyclerView, so it is
        // dropped together with the view.
        binding.pointHistoryRecyclerView.addOnScrollListener(PaginationScrollListener(this))
    }

    private fun handleViewState() {
        if (::viewModel.isInitialized) {
            // Observing with viewLifecycleOwner removes the observer in onDestroyView, and
            // distinctUntilChanged skips a state equal to the previous one.
            viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is PointRedemptionHistoryViewModel.ViewState.Loading -> handleLoadingView()
                    is PointRedemptionHistoryViewModel.ViewState.Error -> handleErrorView()
                    is PointRedemptionHistoryViewModel.ViewState.Loaded ->
                        handlePointRedemptionHistoryListView(viewState.items, viewState.brandColorTheme)
                }
            }
        }
    }

    internal fun handleLoadingView() {
        // The list's visibility is left alone, so rows already shown stay visible while the next
        // page loads.
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.errorView.setVisibility(View.GONE)
    }

    internal fun handleErrorView() {
        binding.progressBar.setVisibility(View.GONE)
        binding.errorView.setVisibility(View.VISIBLE)
        binding.pointHistoryRecyclerView.setVisibility(View.GONE)
        binding.errorView.setMessage(AppResources.string.bst_fail_to_load_point_redemption_history)
    }

    internal fun handlePointRedemptionHistoryListView(
        itemViewStates: List<PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState>,
        brandColorTheme: BrandColorTheme,
    ) {
        binding.progressBar.setVisibility(View.GONE)
        // An empty result reuses the error view with its own message and leaves the RecyclerView's
        // visibility as it was.
        if (itemViewStates.isEmpty()) {
            binding.errorView.setVisibility(View.VISIBLE)
            binding.errorView.setMessage(AppResources.string.bst_empty_campaign_point_redemption_history)
        } else {
            binding.errorView.setVisibility(View.GONE)
            binding.pointHistoryRecyclerView.setVisibility(View.VISIBLE)
            // toList passes a fresh list instance, because ListAdapter ignores a submitList call
            // that passes the list it already holds.
            pointRedemptionHistoryListAdapter.submitList(itemViewStates.toList())
            // Rows read the theme only when they bind, so rows this submission does not rebind
            // keep their earlier colors.
            pointRedemptionHistoryListAdapter.brandColorTheme = brandColorTheme
        }
    }

    private class PaginationScrollListener(private val fragment: PointRedemptionHistoryFragment) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // With any other layout manager, scrolling never requests pages.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

            // Pages are only requested while no load is in progress.
            if (fragment.binding.progressBar.visibility != View.VISIBLE) {
                // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible, and that
                // value is passed on unchanged.
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                fragment.viewModel.handleLastVisibleItem(lastVisibleItemPosition)
            }
        }
    }
}
