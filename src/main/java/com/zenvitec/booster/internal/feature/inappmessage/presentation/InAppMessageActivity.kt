/*
 * Shows a full-screen, horizontally paging carousel of in-app messages taken from the launch
 * intent, and closes itself if the user component is missing or the list is null or empty.
 * startActivity packs the messages and brand theme into a nested bundle and the auto-swipe
 * interval into a top-level extra, and onCreate reads them back with API-level-specific calls,
 * falling back to default config values. One CompositeDisposable holds the auto-swipe timer: it
 * starts when there are at least two messages, is cleared on every scroll state change, and is
 * restarted once the list goes idle. Item taps come back through onClick, which records events and
 * hands key-based navigation parameters to the injected navigator.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityInAppMessageBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.buzzresource.CirclePagerIndicatorDecoration
import io.reactivex.disposables.CompositeDisposable
import app.inappmessage.LoadImageFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
@UserScope
internal class InAppMessageActivity : DestroyableAppCompatActivity(), InAppMessageClickListener {
    /**
     * Created only inside the user-component branch of onCreate, so onDestroy and the scroll
     * listener check isInitialized first; it holds only the auto-swipe subscription, so clearing
     * it stops auto-swiping.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Last page index reported as IN_APP_POP_UP_ITEM_SHOW; it starts at 0 to match the index-0
     * event sent from onCreate, so that page is not reported again when the list first settles on
     * it.
     */
    private var currentPosition: Int = 0

    @Inject
    internal lateinit var activityNavigator: ActivityNavigator

    @Inject
    internal lateinit var skipInAppMessageService: SkipInAppMessageService

    companion object {
        private const val AUTO_SWIPE_INTERVAL_MILLIS_KEY = "AUTO_SWIPE_INTERVAL_MILLIS_KEY"

        @JvmStatic
        fun startActivity(
            context: Context,
            inAppMessages: ArrayList<InAppMessage>,
            welveViaConfig: WelveViaConfig,
        ) {
            // The messages and theme travel in a nested bundle under "IN_APP_MESSAGES_BUNDLE"
            // while the interval is a top-level extra; onCreate must read exactly these keys.
            context.startActivity(Intent(context, InAppMessageActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("IN_APP_MESSAGES_BUNDLE", Bundle().apply {
                    putParcelableArrayList("IN_APP_MESSAGES", inAppMessages)
                    putParcelable("BRAND_COLOR_THEME_KEY", welveViaConfig.brandColorTheme)
                })
                putExtra(AUTO_SWIPE_INTERVAL_MILLIS_KEY, welveViaConfig.autoSwipeIntervalMillis)
            })
        }
    }

    /**
     * Replaces the exit transition with the fade animations; it runs after super.finish so it
     * applies to this closing.
     */
    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.bst_fade_in, R.anim.bst_fade_out)
    }

    override val welveViaActivityTag: WelveViaActivityTag get() = WelveViaActivityTag.IN_APP_MESSAGE

    override val welveViaPage: Page get() = Page.Unknown

    /**
     * Observable.interval waits one full interval before the first tick, then ticks every
     * interval; each tick moves one page forward. Example with size 3: last fully visible item 1
     * smooth-scrolls to 2, while item 2 jumps to 0 without animation. An empty error handler drops
     * timer errors.
     */
    private fun autoSwipeRecyclerView(size: Int, autoSwipeIntervalMillis: Long) {
        val manager = binding.imageRecyclerView.layoutManager as LinearLayoutManager
        compositeDisposable.add(
            Observable.interval(
                autoSwipeIntervalMillis,
                TimeUnit.MILLISECONDS
            ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Ticks arrive on the main thread because of observeOn, which is what allows
                    // the layout manager and RecyclerView to be used here; NO_POSITION, where no
                    // page is fully visible, skips that tick.
                    manager.findLastCompletelyVisibleItemPosition()
                        .let { position ->
                            if (position == RecyclerView.NO_POSITION) {
                                return@let
                            } else if (position == size - 1) {
                                manager.scrollToPosition(0)
                            } else {
                                binding.imageRecyclerView.smoothScrollToPosition(position + 1)
                            }
                        }
                }) {})
    }

    /**
     * Inflated only when the user component exists, so code outside that branch must not touch it.
     */
    private lateinit var binding: BstActivityInAppMessageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.bst_fade_in, R.anim.bst_fade_out)

        // If userComponent is null, injection is skipped and the let below falls through to the
        // run block that closes the screen.
        WelveVia.userComponent?.inject(this)

        WelveVia.userComponent?.let {
            compositeDisposable = CompositeDisposable()

            binding = BstActivityInAppMessageBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Both branches give null when the bundle or list is absent, and that case is caught
            // by the empty check below.
            val inAppMessages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getBundleExtra("IN_APP_MESSAGES_BUNDLE")?.getParcelableArrayList("IN_APP_MESSAGES", InAppMessage::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getBundleExtra("IN_APP_MESSAGES_BUNDLE")?.getParcelableArrayList<InAppMessage>("IN_APP_MESSAGES")
            }
            // A missing theme falls back to the default config's theme, and the interval read
            // below defaults the same way.
            val brandColorTheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getBundleExtra("IN_APP_MESSAGES_BUNDLE")?.getParcelable("BRAND_COLOR_THEME_KEY", BrandColorTheme::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getBundleExtra("IN_APP_MESSAGES_BUNDLE")?.getParcelable<BrandColorTheme>("BRAND_COLOR_THEME_KEY")
            } ?: WelveViaConfig.getDefault().brandColorTheme
            val autoSwipeIntervalMillis = intent.getLongExtra(AUTO_SWIPE_INTERVAL_MILLIS_KEY, WelveViaConfig.getDefault().autoSwipeIntervalMillis)

            // The return leaves onCreate before any listener, timer or tracking event is set up.
            if (inAppMessages.isNullOrEmpty()) {
                finish()
                return
            }

            binding.closeButton.setOnClickListener {
                // finish current in-app message activity
                finish()
            }

            binding.closeTextView.setOnClickListener {
                // finish current in-app message activity
                finish()
            }

            // Records the skip before closing, so the skip happens even though the screen goes
            // away.
            binding.skipTodayTextView.setOnClickListener {
                // finish current in-app message activity
                // and skip in-app message for today
                skipInAppMessageService.skipToday()
                finish()
            }

            // A tap anywhere on the root view that no child handles also closes the screen.
            binding.rootView.setOnClickListener {
                finish()
            }

            // attach PagerSnapHelper to center the scroll on our card.
            PagerSnapHelper().attachToRecyclerView(binding.imageRecyclerView)
            // Horizontal and not reversed, so position 0 is the leftmost page; together with the
            // snap helper each swipe settles on one page.
            binding.imageRecyclerView.setLayoutManager(
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )

            val adapter = InAppMessageListAdapter(onBind = LoadImageFunction)

            binding.imageRecyclerView.adapter = adapter
            // Any state change, including a user drag or the smooth scroll started by the timer,
            // clears the timer; idle then restarts it, so the countdown always begins anew after
            // the list settles.
            binding.imageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // dispose scroll timer
                    if (this@InAppMessageActivity::compositeDisposable.isInitialized) {
                        compositeDisposable.clear()
                    }

                    // restart scroll timer only when the list is idle.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                            .let { position ->
                                if (position == RecyclerView.NO_POSITION) {
                                    // Because let is inline, this return leaves
                                    // onScrollStateChanged itself, so the timer is not restarted
                                    // when no page is fully visible.
                                    return
                                }
                                // Example: settling on page 2 after page 1 sends the event with
                                // index "2"; settling back on the same page sends nothing.
                                if (currentPosition != position) {
                                    currentPosition = position
                                    UserEventTracker.track(
                                        UserEventType.IN_APP_POP_UP_ITEM_SHOW,
                                        mapOf(UserEventValueKey.INDEX to position.toString())
                                    )
                                }
                            }
                        // Uses the list size read in onCreate, so the wrap-around point matches
                        // the submitted list.
                        autoSwipeRecyclerView(inAppMessages.size, autoSwipeIntervalMillis)
                    }
                }
            })

            val size = inAppMessages.size
            // Indicator dots and auto-swipe are added only for two or more messages; a single
            // message stays still until the user scrolls.
            if (size >= 2) {
                val indicatorColor = brandColorTheme.getPrimaryColor(this)
                binding.imageRecyclerView.addItemDecoration(CirclePagerIndicatorDecoration(indicatorColor))

                autoSwipeRecyclerView(size, autoSwipeIntervalMillis)
            }

            // The adapter holds this listener weakly, so taps reach onClick only while this
            // activity is still referenced elsewhere.
            adapter.setInAppMessageClickListener(this)
            adapter.submitList(inAppMessages)

            // The first page is visible at start, so index 0 is recorded here once rather than
            // through the scroll listener.
            UserEventTracker.track(
                UserEventType.IN_APP_POP_UP_ITEM_SHOW,
                mapOf(UserEventValueKey.INDEX to "0")
            )
            UserEventTracker.track(
                UserEventType.CAMPAIGN_ENTRY_SHOW,
                mapOf(UserEventValueKey.CAMPAIGN_ENTRY_POINT_NAME to "in_app_message")
            )
        } ?: run {
            finish()
        }
    }

    /**
     * Stops the timer before teardown; the guard covers the path where the user component was
     * missing and the disposable was never created.
     */
    override fun onDestroy() {
        if (::compositeDisposable.isInitialized) {
            compositeDisposable.clear()
        }
        super.onDestroy()
    }

    override fun onClick(campaignId: String, deepLink: String, destination: String) {
        // Track user event for in-app message click
        UserEventTracker.track(
            UserEventType.CAMPAIGN_ENTRY_CLICK,
            mapOf(UserEventValueKey.CAMPAIGN_ENTRY_POINT_NAME to "in_app_message")
        )

        // Resolves navigation parameters by key
        val navigationParams: (String?) -> String? = {
            when (it) {
                "campaignId" -> campaignId
                "deeplink" -> deepLink
                "destination" -> destination
                else -> null
            }
        }

        // The lambda maps the keys "campaignId", "deeplink" and "destination" to the tapped item's
        // values and any other key to null; the same lambda is passed to getTarget for the click
        // event, and the screen stays open.
        activityNavigator.navigate(this, navigationParams)

        // Track user event for in-app message item click
        UserEventTracker.track(
            UserEventType.IN_APP_POP_UP_ITEM_CLICK,
            mapOf(
                UserEventValueKey.TARGET to activityNavigator.getTarget(navigationParams)
            )
        )
    }
}
