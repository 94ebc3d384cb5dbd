/*
 * Hosts the home page: points, rewards and the campaign list each fill their own container, under
 * a toolbar whose icon closes the page. onCreate inflates the view binding and fills each
 * container with the fragment already registered under a fixed tag, or a new one if none exists.
 * It then records a page visit and a page-session start. The companion builds the launch intent so
 * other code can open the page without knowing the class.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityHomeBinding
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class HomeActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityHomeBinding

    override val welveViaActivityTag: WelveViaActivityTag get() = WelveViaActivityTag.HOME

    override val welveViaPage: Page get() = Page.Home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores fragments, so the tag lookup reuses them
        // instead of creating a second copy. Passing the same tag to replace keeps the lookup
        // working next time. The cast throws if a fragment of another class holds that tag.
        run {
            // Point
            val pointFragment =
                (supportFragmentManager.findFragmentByTag("PointFragment") ?: PointFragment.newInstance(true)) as PointFragment
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.pointContainerView, pointFragment, "PointFragment")
                .commit()

            // The click listener sits on the container view, not the fragment, and opens the
            // redemption history page.
            binding.pointContainerView.setOnClickListener {
                startActivity(PointRedemptionHistoryActivity.makeStartActivityIntent(this))
            }
        }
        run {
            // My rewards
            val myRewardsFragment =
                (supportFragmentManager.findFragmentByTag("MyRewardsFragment") ?: MyRewardsFragment.newInstance()) as MyRewardsFragment
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.myRewardsContainerView, myRewardsFragment, "MyRewardsFragment")
                .commit()
        }
        run {
            // Campaigns
            val campaignListFragment =
                supportFragmentManager.findFragmentByTag("CampaignListFragment") ?: ListEntryPointFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.campaignContainerView,
                    campaignListFragment,
                    "CampaignListFragment",
                ).commit()
        }
        binding.campaignToolbar.setTitle(R.string.bst_campaign_title)
        binding.campaignToolbar.setIconOnClickListener {
            finish()
        }
        // Resetting isRefreshing hides the spinner at once; this listener triggers no reload of
        // the fragments.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Both tracking calls run on every onCreate, so a recreated activity, for example after
        // rotation, records a new visit and session start.
        UserEventTracker.track(
            UserEventType.PAGE_VISIT,
            mapOf(UserEventValueKey.PAGE_NAME to "home"),
        )
        UserEventTracker.trackPageSessionStart(Page.Home)
    }

    companion object {
        /**
         * This is an explicit intent with no extras; HomeActivity reads no launch arguments.
         */
        fun makeStartActivityIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
