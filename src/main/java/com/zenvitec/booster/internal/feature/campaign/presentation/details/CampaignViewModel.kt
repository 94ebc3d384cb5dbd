/*
 * Loads a campaign together with the WelveVia config and the user's page state, and publishes the
 * outcome as one immutable ViewState through LiveData. Each loader first posts a loading state. It
 * then combines the fetches on the io scheduler and handles the result on the main thread,
 * replacing the whole state with either the loaded pair or an error flag. actionCampaign and
 * welveViaPage read back the last delivered state, so they only have a campaign to work with after
 * a load has succeeded and its value has reached the main thread. Every subscription goes into one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single

internal class CampaignViewModel(
    private val fetchCampaign: FetchCampaign,
    private val fetchWelveViaConfig: FetchWelveViaConfig,
    private val campaignActionService: CampaignActionService,
    private val userId: String,
    private val updateCampaignPageState: UpdateCampaignPageState,
    private val fetchCampaignPageState: FetchCampaignPageState,
) : ViewModel() {
    /**
     * Collects every Rx subscription made here so onCleared can cancel them all at once; nothing
     * is removed from it before then.
     */
    private val disposables = CompositeDisposable()

    /**
     * handling ViewState mutation area
     */
    private val _viewState = MutableLiveData<ViewState>()
    /**
     * Read-only view of _viewState; every update posts a new ViewState instead of changing fields
     * of the old one.
     */
    val viewState: LiveData<ViewState>
        get() = _viewState

    /**
     * Holds the last campaign id passed to trackVisitEvent, so repeated calls for the same
     * campaign record the visit only once.
     */
    var visitedCampaignId: String? = null
    /**
     * Starts empty; the type-based loader fetches page state by the loaded campaign's id and only
     * fills it on success.
     */
    var campaignId: String = ""

    /**
     * Falls back to Page.Unknown while loading, after an error, or before any state has been
     * delivered, because each of those states has no campaign pair.
     */
    val welveViaPage: Page
        get() =
            viewState.value?.campaignConfigPair?.first?.details?.type?.toPage() ?: Page.Unknown

    /**
     * End of ViewState mutation area
     */

    data class ViewState(
        val campaignConfigPair: Pair<Campaign, WelveViaConfig>? = null,
        val error: Boolean = false,
        val loading: Boolean = false,
        val wasEnteredPage: Boolean = true,
    )

    /**
     * The page state lookup needs the campaign id, so it runs in flatMap only after both the
     * campaign and the config have arrived. The id-based overload runs all three fetches in
     * parallel instead.
     */
    fun loadCampaign(campaignType: CampaignType) {
        /**
         * Posting a bare loading state clears any campaign or error shown before, until this fetch
         * finishes.
         */
        _viewState.postValue(ViewState(loading = true))

        val campaignSingle = fetchCampaign(userId, campaignType)
        val welveViaConfigSingle = fetchWelveViaConfig()

        /**
         * zip emits only when both sources succeed and fails as soon as either fails, so a config
         * error alone leads to the error state.
         */
        val disposable = Single
            .zip(
                campaignSingle,
                welveViaConfigSingle.subscribeOn(Schedulers.io()),
                { campaign: Campaign, welveViaConfig: WelveViaConfig ->
                    Pair(campaign, welveViaConfig)
                }
            )
            .flatMap { pair ->
                fetchCampaignPageState(pair.first.id)
                    .subscribeOn(Schedulers.io())
                    .map { campaignPageState -> listOf(pair.first, pair.second, campaignPageState) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The chain packs three different types into one list, so the order campaign,
                    // config, page state must match these index casts.
                    val campaign = it[0] as Campaign
                    val welveViaConfig = it[1] as WelveViaConfig
                    val isEnteredPage = (it[2] as CampaignPageState).isUserEntered
                    // In this path the id is known only at this point, and userEnteredPage reads
                    // it.
                    campaignId = campaign.id
                    postViewState(campaign, welveViaConfig, isEnteredPage)
                },
                { throwable ->
                    BuzzLog.d(CampaignViewModel::class.java.simpleName, "loadCampaign error", throwable)
                    // Any failure in the chain, including the page state lookup, replaces the
                    // state with an error-only one and drops any shown campaign.
                    _viewState.postValue(ViewState(error = true))
                }
            )
        disposables.add(disposable)
    }

    /**
     * The id is stored before fetching, so userEnteredPage can use it even if the load fails.
     */
    fun loadCampaign(campaignId: String) {
        this.campaignId = campaignId
        _viewState.postValue(ViewState(loading = true))

        val campaignSingle = fetchCampaign(campaignId, userId)
        val welveViaConfigSingle = fetchWelveViaConfig()

        // The three-way zip runs the fetches concurrently and emits one list only when all three
        // succeed.
        val disposable = Single
            .zip(
                campaignSingle,
                welveViaConfigSingle.subscribeOn(Schedulers.io()),
                fetchCampaignPageState(campaignId).subscribeOn(Schedulers.io()),
                { campaign: Campaign, welveViaConfig: WelveViaConfig, campaignPageState: CampaignPageState ->
                    listOf(campaign, welveViaConfig, campaignPageState)
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val campaign = it[0] as Campaign
                    val welveViaConfig = it[1] as WelveViaConfig
                    val isEnteredPage = (it[2] as CampaignPageState).isUserEntered
                    postViewState(campaign, welveViaConfig, isEnteredPage)
                },
                { throwable ->
                    BuzzLog.d(CampaignViewModel::class.java.simpleName, "loadCampaign error", throwable)
                    _viewState.postValue(ViewState(error = true))
                }
            )
        disposables.add(disposable)
    }

    /**
     * Builds a fresh success state, so error is false because it keeps the ViewState default.
     */
    private fun postViewState(
        campaign: Campaign,
        welveViaConfig: WelveViaConfig,
        isEnteredPage: Boolean
    ) {
        _viewState.postValue(
            ViewState(
                campaignConfigPair = Pair(campaign, welveViaConfig),
                loading = false,
                wasEnteredPage = isEnteredPage
            )
        )
    }

    /**
     * Does nothing unless a campaign is already loaded. It sends the url to participate and
     * replaces only the campaign's details with the returned ones, keeping the current config.
     */
    fun actionCampaign(url: String) {
        viewState.value?.campaignConfigPair?.let {
            val campaign = it.first

            val disposable = campaignActionService
                .participate(url, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { details ->
                        val updatedCampaign: Campaign = campaign.copy(details = details)
                        val updatedCampaignConfigPair = Pair(updatedCampaign, it.second)
                        // The new state omits wasEnteredPage, so it takes the ViewState default of
                        // true.
                        _viewState.postValue(ViewState(campaignConfigPair = updatedCampaignConfigPair, loading = false))
                    },
                    { _viewState.postValue(ViewState(error = true)) }
                )
            disposables.add(disposable)
        }
    }

    override fun onCleared() {
        // Disposing before super cancels pending loads and participation calls, so their callbacks
        // no longer run.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Logs a page visit named after the campaign type and starts a page session. That session uses
     * welveViaPage, so it is Page.Unknown unless a loaded campaign is currently in the view state.
     */
    fun trackVisitEvent(campaign: Campaign) {
        if (visitedCampaignId == campaign.id) {
            return
        }
        visitedCampaignId = campaign.id
        UserEventTracker.track(
            UserEventType.PAGE_VISIT,
            mapOf(UserEventValueKey.PAGE_NAME to campaign.details.type.name)
        )
        UserEventTracker.trackPageSessionStart(welveViaPage)
    }

    fun userEnteredPage() {
        // Saves the entered flag under the current campaignId, so it must run after a loader has
        // set that id; the result of the update call is not observed here.
        updateCampaignPageState(CampaignPageState(campaignId, true))
    }
}
