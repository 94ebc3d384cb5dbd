/*
 * Shows a single campaign screen. It injects a user-scoped dependency graph, obtains
 * CampaignViewModel, and renders the view that matches the campaign type the view model emits.
 * Control runs from onCreate to initialize, either directly or after an asynchronous login check.
 * initialize builds the per-type views and observes viewState; each emission toggles the progress
 * and error views and, when a campaign and config pair is present, broadcasts a close request and
 * swaps the matching view into the container. Loading reads a campaign id or a campaign type from
 * the launching intent, and many members first check that viewModel is initialized, since
 * initialization can be deferred or never happen.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityCampaignBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType as DomainCampaignType
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.TransparentButton
import com.zenvitec.booster.internal.feature.component.TransparentButtonComponent
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.ui.ErrorView
import com.zenvitec.booster.internal.library.ui.toPxInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Hosts every campaign type in one container; only one campaign view is attached to
 * binding.containerView at a time, because each branch of renderView clears it before adding its
 * own view.
 */
internal class CampaignActivity : DestroyableAppCompatActivity() {
    /**
     * Filled by WelveVia.userComponent in injectDependencyWithResult; initialize reads it, so
     * injection must succeed before initialize runs.
     */
    @Inject
    internal lateinit var viewModelFactory: CampaignViewModelFactory

    private lateinit var binding: BstActivityCampaignBinding
    private lateinit var viewModel: CampaignViewModel
    /**
     * These views are created once in initialize and reused on every render, so a refresh updates
     * the same instance instead of building a new one.
     */
    private lateinit var attendanceCampaignView: AttendanceCampaignView
    private lateinit var attendanceV2CampaignView: AttendanceV2CampaignView
    private lateinit var referralCampaignView: ReferralCampaignView
    private lateinit var stampCampaignView: StampCampaignView
    private lateinit var optInMarketingCampaignView: OptInMarketingCampaignView
    private lateinit var campaignResultView: CampaignResultView
    /**
     * Unlike the other campaign views, this one is created lazily on the first Modular render;
     * isInitialized checks in renderView decide between creating it and updating it.
     */
    private lateinit var modularPageComponentView: ModularPageComponentView

    /**
     * Reused vertical container for the unknown-type message and button; it is emptied before each
     * fill so repeated renders do not stack children.
     */
    private lateinit var unknownCampaignView: LinearLayout

    /**
     * Holds the login-check subscription from onCreate so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    override val welveViaActivityTag: WelveViaActivityTag
        get() = WelveViaActivityTag.CAMPAIGN

    /**
     * Falls back to Page.Unknown while viewModel is uninitialized, which lasts until the login
     * check completes and stays that way if it fails.
     */
    override val welveViaPage: Page
        get() = if (::viewModel.isInitialized) {
            viewModel.welveViaPage
        } else {
            Page.Unknown
        }

    /**
     * Null until viewModel exists; handleSelectedCampaignView puts this value into the close
     * broadcast.
     */
    val welveViaCampaignId: String?
        get() = if (::viewModel.isInitialized) {
            viewModel.campaignId
        } else {
            null
        }

    /**
     * Showing the error also empties the container, so a stale campaign view is not left behind;
     * hiding it leaves the container contents untouched.
     */
    internal fun showError(show: Boolean) {
        if (show) {
            binding.containerView.removeAllViews()
            binding.errorView.setMessage(R.string.bst_load_campaign_error)
            binding.errorView.visibility = View.VISIBLE
        } else {
            binding.errorView.visibility = View.GONE
        }
    }

    /**
     * Only the container and the progress bar are switched here; the error view keeps whatever
     * visibility showError last set.
     */
    internal fun handleLoadingView(isLoading: Boolean) {
        if (isLoading) {
            binding.containerView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.containerView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Returns whether injection was possible: a null userComponent skips inject and yields false,
     * which onCreate reads as needing the login check first.
     */
    private fun injectDependencyWithResult(): Boolean {
        WelveVia.userComponent?.inject(this)
        return WelveVia.userComponent != null
    }

    /**
     * Tries the market scheme first; if no installed app handles it, ActivityNotFoundException
     * sends the user to the web store page for the same package.
     */
    private fun startAppMarketActivity() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName"),
                ),
            )
        } catch (exception: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                ),
            )
        }
    }

    /**
     * Called on every viewState emission; a null pair means no campaign is ready yet, so nothing
     * is broadcast or rendered.
     */
    internal fun handleSelectedCampaignView(selectedCampaign: Pair<Campaign, WelveViaConfig>?, isRefreshed: Boolean) {
        if (selectedCampaign == null) return

        // Asks other open WelveVia screens to close
        sendBroadcast(
            Intent("BUZZ_BOOSTER_FINISH_ACTIVITY").apply {
                putExtra("BUZZ_BOOSTER_CAMPAIGN_ID", welveViaCampaignId)
                // The sender's hash code is included alongside the campaign id so receivers can
                // tell this instance apart from others showing the same campaign.
                putExtra("BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH", this@CampaignActivity.hashCode())
            },
        )
        renderView(selectedCampaign.first, selectedCampaign.second, isRefreshed)
    }

    /**
     * Picks the view for the campaign's domain type and attaches it to the container. Because it
     * runs for each emitted state, trackVisitEvent and the toolbar update also repeat on every
     * reload, such as the one started from onResume.
     */
    private fun renderView(campaign: Campaign, config: WelveViaConfig, isRefreshed: Boolean) {
        val details = campaign.details
        val type = details.type
        val brandColorTheme = config.brandColorTheme

        viewModel.trackVisitEvent(campaign)
        // The toolbar is only changed when the details carry one, so otherwise the previous
        // toolbar content stays.
        details.toolbar?.let { binding.campaignToolbar.setToolbarComponent(it) }

        when (type) {
            is DomainCampaignType.Attendance -> {
                // The trailing lambda forwards the component's actionUrl to the view model as the
                // campaign action.
                attendanceCampaignView.renderView(type.component, brandColorTheme) {
                    viewModel.actionCampaign(type.component.actionUrl)
                }
                binding.containerView.removeAllViews()
                binding.containerView.addView(attendanceCampaignView)
            }
            is DomainCampaignType.AttendanceV2 -> {
                // Only FetchUrl actions reach the view model; every other action type is ignored
                // here and in the Stamp and Modular branches.
                val actionListener = object : ComponentView.ActionListener {
                    override fun onAction(action: ComponentView.Action) {
                        if (action is ComponentView.Action.FetchUrl) {
                            viewModel.actionCampaign(action.url)
                        }
                    }
                }
                attendanceV2CampaignView.renderView(type.component, actionListener, brandColorTheme)
                binding.containerView.removeAllViews()
                binding.containerView.addView(attendanceV2CampaignView)
            }
            is DomainCampaignType.Referral -> {
                referralCampaignView.renderView(type.component, brandColorTheme)
                binding.containerView.removeAllViews()
                binding.containerView.addView(referralCampaignView)
            }
            is DomainCampaignType.Stamp -> {
                val actionListener = object : ComponentView.ActionListener {
                    override fun onAction(action: ComponentView.Action) {
                        if (action is ComponentView.Action.FetchUrl) {
                            viewModel.actionCampaign(action.url)
                        }
                    }
                }
                stampCampaignView.renderView(type.component, actionListener, brandColorTheme)
                binding.containerView.removeAllViews()
                binding.containerView.addView(stampCampaignView)
            }
            is DomainCampaignType.OptInMarketing -> {
                optInMarketingCampaignView.renderView(type.component, brandColorTheme)
                binding.containerView.removeAllViews()
                binding.containerView.addView(optInMarketingCampaignView)
            }
            is DomainCampaignType.Result -> {
                // Only this view receives isRefreshed, which comes from viewState.wasEnteredPage,
                // set after onPause calls userEnteredPage.
                campaignResultView.renderView(type.component, isRefreshed)
                binding.containerView.removeAllViews()
                binding.containerView.addView(campaignResultView)
            }
            is DomainCampaignType.Modular -> {
                val actionListener = object : ComponentView.ActionListener {
                    override fun onAction(action: ComponentView.Action) {
                        if (action is ComponentView.Action.FetchUrl) {
                            viewModel.actionCampaign(action.url)
                        }
                    }
                }
                // Reloads the campaign when the reward dialog leaves the window, so the page
                // reflects the state after the reward.
                val rewardMessageDialogListener =
                    object : CampaignRewardMessageDialog.CampaignRewardMessageDialogListener {
                        override fun onCampaignRewardMessageDialogDetachedFromWindow() {
                            loadCampaign()
                        }
                    }
                // The modular view is built only once and is added again if the container was
                // cleared. Later renders update it in place, so its dialog listener is also
                // attached only once.
                if (::modularPageComponentView.isInitialized) {
                    modularPageComponentView.updateView(type.component, actionListener, brandColorTheme)
                    // Other branches may have emptied the container, which detaches this view, so
                    // it is re-added only when it has no parent; adding it while still attached to
                    // a parent would throw.
                    if (modularPageComponentView.parent == null) {
                        binding.containerView.addView(modularPageComponentView)
                    }
                } else {
                    modularPageComponentView = ModularPageComponentView(this)
                    modularPageComponentView.setRewardMessageDialogListener(rewardMessageDialogListener)
                    modularPageComponentView.createView(type.component, actionListener, brandColorTheme)
                    binding.containerView.addView(modularPageComponentView)
                }
            }
            is DomainCampaignType.Unknown -> {
                // Clearing first keeps the message and button from piling up when the unknown type
                // is rendered more than once.
                unknownCampaignView.removeAllViews()
                unknownCampaignView.addView(
                    ErrorView(this).apply {
                        setMessage(R.string.bst_suggest_update_message)
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    },
                )
                unknownCampaignView.addView(
                    TransparentButton(this).apply {
                        val component = TransparentButtonComponent("", getString(R.string.bst_go_update_message))
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Spaces the button below the message by 16 converted with toPxInt for
                            // this context.
                            topMargin = 16.toPxInt(context)
                            gravity = Gravity.CENTER
                        }
                        renderView(
                            component,
                            params,
                            brandColorTheme,
                            object : ComponentView.ActionListener {
                                override fun onAction(action: ComponentView.Action) {
                                    // Any action from the button opens the store listing for this
                                    // app.
                                    startAppMarketActivity()
                                }
                            },
                        )
                    },
                )
                binding.containerView.removeAllViews()
                binding.containerView.addView(
                    unknownCampaignView,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER,
                    ),
                )
            }
            is DomainCampaignType.Deprecated -> {
                // showError empties the container and shows the load error; a short toast with a
                // fixed message is shown alongside it.
                showError(true)
                Toast.makeText(
                    this,
                    "\ud604\uc7ac \uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \ucea0\ud398\uc778\uc785\ub2c8\ub2e4.",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    /**
     * Must run after dependency injection, because it reads viewModelFactory. The views are built
     * before the observer is registered because the observer renders into them.
     */
    private fun initialize() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(CampaignViewModel::class.java)

        attendanceCampaignView = AttendanceCampaignView(this)
        attendanceV2CampaignView = AttendanceV2CampaignView(this)
        referralCampaignView = ReferralCampaignView(this)
        stampCampaignView = StampCampaignView(this)
        optInMarketingCampaignView = OptInMarketingCampaignView(this)
        campaignResultView = CampaignResultView(this)
        unknownCampaignView = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }

        // The toolbar icon closes the screen.
        binding.campaignToolbar.setIconOnClickListener { finish() }

        // Bound to this activity's lifecycle, so updates arrive only while it is active. The order
        // matters: loading visibility first, then the error state, then rendering, which may clear
        // the container again.
        viewModel.viewState.observe(this) { viewState ->
            handleLoadingView(viewState.loading)
            showError(viewState.error)
            handleSelectedCampaignView(viewState.campaignConfigPair, viewState.wasEnteredPage)
        }
    }

    /**
     * When injection succeeds right away, no load is started here; onResume runs after onCreate
     * and calls loadCampaign once viewModel exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BstActivityCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (injectDependencyWithResult()) {
            initialize()
            return
        }

        // Without a user component, the login status is checked off the main thread and handled on
        // it. On success, injection is retried and the load is started explicitly, since onResume
        // may already have run while viewModel was uninitialized.
        val disposable = WelveVia.isUserLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isUserLoggedIn ->
                    injectDependencyWithResult()
                    if (isUserLoggedIn) {
                        initialize()
                        loadCampaign()
                    } else {
                        // A logged-out user never gets initialize, so viewModel stays
                        // uninitialized and the lifecycle callbacks skip their work.
                        showError(true)
                    }
                },
                {
                    BuzzLog.e(TAG, "isUserLoggedIn error", it)
                    showError(true)
                },
            )
        // Tracked so that onDestroy can dispose it if the activity is destroyed before the check
        // returns.
        disposables.add(disposable)
    }

    override fun onDestroy() {
        // The view exists only if initialize ran, which is not the case when login failed or was
        // pending.
        if (::optInMarketingCampaignView.isInitialized) {
            optInMarketingCampaignView.onDestroy()
        }
        // Cancels a pending login check so its callback cannot touch a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (::viewModel.isInitialized) {
            // Records that the page was left; the next state passes this to the result view as
            // isRefreshed.
            viewModel.userEnteredPage()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized) {
            // Reloads on every resume, including the first one, so returning to the screen shows
            // fresh campaign data.
            loadCampaign()
        }
    }

    /**
     * A campaign id takes priority; the type extra is read only when no id is present. With
     * neither, nothing is requested and the view keeps its current state.
     */
    private fun loadCampaign() {
        val campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID)
        if (campaignId != null) {
            viewModel.loadCampaign(campaignId)
        } else {
            // Android 13 and later use the typed getSerializableExtra; older versions use a safe
            // cast, so a value of another type becomes null and no load happens.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_CAMPAIGN_TYPE, CampaignType::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_CAMPAIGN_TYPE) as? CampaignType
            }

            if (type != null) {
                viewModel.loadCampaign(type)
            }
        }
    }

    companion object {
        private const val TAG = "CampaignActivity"
        private const val EXTRA_CAMPAIGN_ID = "WelveViaCampaignId"
        private const val EXTRA_CAMPAIGN_TYPE = "WelveViaCampaignType"

        /**
         * The id-based and type-based starters fill different extras, and loadCampaign in this
         * activity decides which one to use.
         */
        @JvmStatic
        fun startActivity(context: Context, campaignId: String) {
            context.startActivity(makeStartActivityIntent(context, campaignId))
        }

        @JvmStatic
        fun makeStartActivityIntent(context: Context, campaignId: String): Intent {
            return Intent(context, CampaignActivity::class.java).apply {
                putExtra(EXTRA_CAMPAIGN_ID, campaignId)
            }
        }

        @JvmStatic
        fun startActivity(context: Context, campaignType: CampaignType) {
            context.startActivity(makeStartActivityIntent(context, campaignType))
        }

        @JvmStatic
        fun makeStartActivityIntent(context: Context, campaignType: CampaignType): Intent {
            return Intent(context, CampaignActivity::class.java).apply {
                putExtra(EXTRA_CAMPAIGN_TYPE, campaignType)
            }
        }
    }
}
