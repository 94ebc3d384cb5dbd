/*
 * Hosts the campaign list screen. onCreateView injects dependencies from the user component,
 * builds the view model and adapter, and observes distinct view states through
 * CampaignStateObserver. If there is no user component, only a login-needed error appears and no
 * view model is created, so onResume loads nothing. Item clicks navigate through ActivityNavigator
 * and are tracked as clicks. Item binds are tracked as shows.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentCampaignListBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.util.distinctUntilChanged

@UserScope
internal class ListEntryPointFragment : Fragment() {
    /**
     * This is assigned in onCreateView. Any view-state method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BstFragmentCampaignListBinding

    /**
     * This is set by inject in onCreateView and must be assigned before the let block reads it.
     */
    internal lateinit var viewModelFactory: ListEntryPointViewModelFactory
    /**
     * This stays null when there is no user component, which makes onResume skip loading.
     */
    private var viewModel: ListEntryPointViewModel? = null

    internal lateinit var imageLoader: ImageLoader
    private var adapter: ListEntryPointAdapter? = null

    /**
     * Keeping the listener in a field gives the adapter's weak reference a strong owner for as
     * long as the fragment lives.
     */
    private val onClickCampaign = ListEntryPointAdapter.OnClickItemListener { campaignId, deeplink, destination ->
        val activityNavigator = ActivityNavigator(requireContext())
        // This exposes the item's three values by key and returns null for any other key.
        // Navigation and target lookup both read the item through it.
        val getValue = { key: String? ->
            when (key) {
                "campaignId" -> campaignId
                "deeplink" -> deeplink
                "destination" -> destination
                else -> null
            }
        }
        // requireContext throws if the fragment is not attached when the click arrives.
        activityNavigator.navigate(requireContext(), getValue)
        // The tracked target is resolved from the same values that drive navigation.
        UserEventTracker.track(
            userEventType = UserEventType.CAMPAIGN_LIST_ITEM_CLICK,
            values = mapOf(
                UserEventValueKey.TARGET to activityNavigator.getTarget(getValue)
            )
        )
    }

    /**
     * Because the adapter calls this on every bind, one item can produce several show events.
     */
    private val onBindCampaign = ListEntryPointAdapter.OnBindItemListener { campaignId, deeplink, destination ->
        val activityNavigator = ActivityNavigator(requireContext())
        val getValue = { key: String? ->
            when (key) {
                "campaignId" -> campaignId
                "deeplink" -> deeplink
                "destination" -> destination
                else -> null
            }
        }
        UserEventTracker.track(
            userEventType = UserEventType.CAMPAIGN_LIST_ITEM_SHOW,
            values = mapOf(
                UserEventValueKey.TARGET to activityNavigator.getTarget(getValue)
            )
        )
    }

    /**
     * This hides only the progress and error views. The list contents are left unchanged.
     */
    fun clearPreviousViewState() {
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    fun showLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun updateListEntryPointView(listEntryPoints: List<ListEntryPoint>) {
        // The adapter is null after onDestroy or without a user component, and then the call does
        // nothing.
        adapter?.submitList(listEntryPoints)
    }

    internal fun showErrorMessage(messageId: Int) {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setMessage(messageId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BstFragmentCampaignListBinding.inflate(inflater, container, false)

        // Injection must happen before the let block, because that block reads the lateinit
        // viewModelFactory and imageLoader.
        WelveVia.userComponent?.inject(this)
        WelveVia.userComponent?.let {
            viewModel = ViewModelProvider(
                owner = this,
                factory = viewModelFactory,
            )[ListEntryPointViewModel::class.java]

            // This takes a non-null local copy of the field just assigned.
            val viewModel = viewModel!!
            adapter = ListEntryPointAdapter(
                imageLoader = imageLoader,
                onClickItem = onClickCampaign,
                onBindItem = onBindCampaign,
            )
            binding.campaignRecyclerView.adapter = adapter
            binding.campaignRecyclerView.layoutManager = LinearLayoutManager(context)

            // Equal consecutive states are not reapplied. Tying the observer to viewLifecycleOwner
            // stops updates once the view is destroyed.
            viewModel.viewState
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, CampaignStateObserver(this))
        } ?: run {
            // Without a user component, no adapter or view model is created.
            showErrorMessage(R.string.bst_login_needed)
        }
        return binding.root
    }

    override fun onDestroy() {
        // Clearing this makes later updateListEntryPointView calls do nothing.
        adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Campaigns reload on every resume, including when the user comes back from a campaign
        // opened by a click.
        viewModel?.loadCampaigns()
    }

    companion object {
        const val TAG = "CampaignListFragment"

        @JvmStatic
        fun newInstance(): ListEntryPointFragment {
            return ListEntryPointFragment()
        }
    }
}
