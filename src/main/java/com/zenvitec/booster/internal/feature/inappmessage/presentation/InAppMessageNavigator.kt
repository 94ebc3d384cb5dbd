package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.app.Activity
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Opens the in-app message pop-up over activity, unless the user chose to skip it for today, the
 * SDK is off in the config, or there is no message for the user.
 */
internal class InAppMessageNavigator(
    private val skipInAppMessageService: SkipInAppMessageService,
    private val fetchInAppMessages: FetchInAppMessages,
    private val fetchWelveViaConfig: FetchWelveViaConfig,
) {
    fun navigate(activity: Activity, userId: String) {
        if (skipInAppMessageService.isNeedToSkip()) return
        fetchWelveViaConfig()
            .filter { it.sdkEnable }
            .flatMapSingleElement { config -> fetchInAppMessages(userId).zipWith(Single.just(config), ::Pair) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (inAppMessages, config) ->
                    if (inAppMessages.isNotEmpty() && !activity.isFinishing) {
                        InAppMessageActivity.startActivity(activity, ArrayList(inAppMessages), config)
                    }
                },
                { BuzzLog.e("InAppMessageNavigator", it) },
            )
    }
}
