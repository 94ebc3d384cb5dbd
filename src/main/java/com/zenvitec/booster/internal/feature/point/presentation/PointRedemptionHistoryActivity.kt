/*
 * Hosts a screen with the points summary above a redemption history list. onCreate inflates the
 * layout and sets up the toolbar, whose icon closes the screen. It then attaches both fragments
 * once and records the start of a page session. Pull-to-refresh forwards a refresh to every
 * attached fragment that implements RefreshEventListener.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityPointRedemptionHistoryBinding
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class PointRedemptionHistoryActivity : DestroyableAppCompatActivity() {

    private lateinit var binding: BstActivityPointRedemptionHistoryBinding

    override val welveViaActivityTag: WelveViaActivityTag get() {
        return WelveViaActivityTag.POINT_REDEMPTION_HISTORY
    }

    override val welveViaPage: Page get() {
        return Page.PointRedemptionHistory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BstActivityPointRedemptionHistoryBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            toolbar.setTitle(R.string.bst_point_redemption_history_title)
            toolbar.setIconOnClickListener { finish() }
        }

        addFragments()

        // Only fragments implementing RefreshEventListener receive the refresh; others are
        // skipped.
        binding.swipeRefreshLayout.setOnRefreshListener {
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is RefreshEventListener) {
                    fragment.onRefresh()
                }
            }
            // The spinner is stopped right after dispatching, not when the fragments finish
            // reloading.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        UserEventTracker.trackPageSessionStart(Page.PointRedemptionHistory)
    }

    private fun addFragments() {
        // Looking up by tag first reuses the instance the fragment manager restored after
        // recreation, so it is not added twice. Passing false skips showing the go-to-history icon
        // on this history screen.
        val pointFragment = (supportFragmentManager.findFragmentByTag(PointFragment.TAG)
            ?: PointFragment.newInstance(false)) as PointFragment
        // The transaction is committed even when nothing was added, in which case it is empty.
        supportFragmentManager.beginTransaction().also {
            if (!pointFragment.isAdded) {
                it.add(R.id.pointContainerView, pointFragment, PointFragment.TAG)
            }
        }.commit()

        val pointRedemptionHistoryFragment =
            (supportFragmentManager.findFragmentByTag(PointRedemptionHistoryFragment.TAG)
                ?: PointRedemptionHistoryFragment()) as PointRedemptionHistoryFragment
        supportFragmentManager.beginTransaction().also {
            if (!pointRedemptionHistoryFragment.isAdded) {
                it.add(R.id.pointHistoryContainerView, pointRedemptionHistoryFragment, PointRedemptionHistoryFragment.TAG)
            }
        }.commit()
    }

    companion object {

        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, PointRedemptionHistoryActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
