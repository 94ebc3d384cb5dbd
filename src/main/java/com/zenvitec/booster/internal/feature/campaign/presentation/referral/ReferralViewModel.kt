/*
 * Drives the referral screen's state. Each public call posts Loading, runs RxJava work on the io
 * scheduler, and posts one resulting ViewState through viewState. loadInitialState fetches only
 * the brand color theme to reach Idle. verify and authorize first fetch this user's referral
 * campaign to get the URL to call, then pair that call's result with a fresh theme, so neither
 * depends on loadInitialState having run. All subscriptions share one CompositeDisposable, cleared
 * in onCleared, and every stream failure becomes an Error carrying the retry string resource.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType as DomainCampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.Referral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import com.zenvitec.booster.internal.library.util.zipToPair

/**
 * userId goes into every fetchCampaign, verifyReferral and authorizeReferral call, so one instance
 * serves that single user.
 */
internal class ReferralViewModel(
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val fetchCampaign: FetchCampaign,
    private val verifyReferral: VerifyReferral,
    private val authorizeReferral: AuthorizeReferral,
    private val userId: String,
) : ViewModel() {

    /**
     * Earlier calls are not cancelled when a new one starts, so results post in completion order
     * and the latest posted state replaces the others.
     */
    private val disposables = CompositeDisposable()
    private val observableViewState = MutableLiveData<ViewState>()
    /**
     * Callers only see the read-only LiveData; the mutable one stays private.
     */
    val viewState: LiveData<ViewState>
        get() = observableViewState

    /**
     * Initialize referral viewState
     */
    fun loadInitialState() {
        // Loading stays visible until the theme arrives or the fetch fails.
        observableViewState.postValue(ViewState.Loading)

        disposables.add(
            fetchBrandColorTheme()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Idle carries only the theme; no campaign data is loaded at this point.
                    observableViewState.postValue(ViewState.Idle(it))
                }, {
                    observableViewState.postValue(
                        ViewState.Error(
                            messageStringRes = R.string.bst_retry_suggestion_message
                        )
                    )
                })
        )
    }

    /**
     * Fetch referral with CampaignType.Referral
     */
    private fun fetchReferral(): Single<Referral> {
        // The map casts the details type to Referral; any other type throws inside map, which
        // RxJava turns into an error, so verify and authorize then post the retry message.
        return fetchCampaign(userId, CampaignType.Referral)
            .subscribeOn(Schedulers.io())
            .map { (it.details.type as DomainCampaignType.Referral).component.campaignReferral.referral }
    }

    /**
     * Verify referral code
     */
    fun verify(code: String) {
        // An empty code is rejected locally with the input prompt string and no request is made; a
        // code made only of spaces is not empty and still goes out.
        if (code.isEmpty()) {
            observableViewState.postValue(
                ViewState.Error(
                    messageStringRes = R.string.bst_referral_input_code_text
                )
            )
            return
        }
        observableViewState.postValue(ViewState.Loading)

        // The theme is fetched again beside verification, so Verified carries a theme even when
        // loadInitialState failed or never ran.
        disposables.add(
            zipToPair(
                fetchReferral().flatMap {
                    // verificationUrl comes from the referral just fetched, so verification starts
                    // only after the campaign fetch succeeds.
                    verifyReferral(code, it.verificationUrl, userId)
                },
                fetchBrandColorTheme()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (verificationResult, brandColorTheme) ->
                    if (verificationResult.verified) {
                        observableViewState.postValue(ViewState.Verified(brandColorTheme))
                    } else {
                        // A failed verification shows the text from the result, not a string
                        // resource.
                        observableViewState.postValue(
                            ViewState.Error(
                                message = verificationResult.message
                            )
                        )
                    }
                }, { _ ->
                    observableViewState.postValue(
                        ViewState.Error(
                            messageStringRes = R.string.bst_retry_suggestion_message
                        )
                    )
                })
        )
    }

    /**
     * Authorize referral
     */
    fun authorize(code: String) {
        if (code.isEmpty()) {
            observableViewState.postValue(
                ViewState.Error(
                    messageStringRes = R.string.bst_referral_input_code_text
                )
            )
            return
        }
        observableViewState.postValue(ViewState.Loading)

        disposables.add(
            zipToPair(
                fetchReferral().flatMap {
                    // authorizationUrl is the other URL on the same freshly fetched referral.
                    authorizeReferral(code, it.authorizationUrl, userId)
                },
                fetchBrandColorTheme()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (authorizationResult, brandColorTheme) ->
                    val rewardMessage = authorizationResult.rewardMessage
                    // The null check also smart-casts rewardMessage, so Authorized always receives
                    // a non-null reward message.
                    if (authorizationResult.authorized && rewardMessage != null) {
                        // An authorized result without a reward message ends in the retry message.
                        observableViewState.postValue(
                            ViewState.Authorized(
                                brandColorTheme,
                                rewardMessage
                            )
                        )
                    } else if (authorizationResult.authorized) {
                        observableViewState.postValue(
                            ViewState.Error(
                                messageStringRes = R.string.bst_retry_suggestion_message
                            )
                        )
                    } else {
                        // A refusal surfaces errorMessage, a different field from the message that
                        // verify shows.
                        observableViewState.postValue(
                            ViewState.Error(
                                message = authorizationResult.errorMessage
                            )
                        )
                    }
                }, { _ ->
                    observableViewState.postValue(
                        ViewState.Error(
                            messageStringRes = R.string.bst_retry_suggestion_message
                        )
                    )
                })
        )
    }

    override fun onCleared() {
        // clear() disposes pending subscriptions so nothing posts after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Every state but Loading and Error carries the brand theme, so the screen can style itself
     * from any success state.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Idle(val brandColorTheme: BrandColorTheme) : ViewState()
        data class Verified(val brandColorTheme: BrandColorTheme) : ViewState()
        data class Authorized(
            val brandColorTheme: BrandColorTheme,
            val campaignRewardMessage: CampaignRewardMessage
        ) : ViewState()

        /**
         * Each call site here sets exactly one field: message for text from a result,
         * messageStringRes for a local string resource.
         */
        data class Error(
            val message: String? = null,
            val messageStringRes: Int? = null
        ) : ViewState()
    }
}
