package com.zenvitec.booster.internal.feature.page.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.page.domain.Page
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Opens the page with the given id from the config's pages: a campaign page opens the campaign
 * screen, a deeplink page the app that handles the link. Unknown ids and destinations are only
 * logged.
 */
internal class PageNavigator(
    private val fetchWelveViaConfig: FetchWelveViaConfig,
) {
    fun navigate(activity: Activity, pageId: String) {
        fetchWelveViaConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { config ->
                    val page = config.pages.firstOrNull { it.id == pageId }
                    when (val destination = page?.destination) {
                        is Page.Destination.Campaign -> CampaignActivity.startActivity(activity, destination.campaignId)
                        is Page.Destination.DeepLink -> openDeepLink(activity, destination.url)
                        else -> BuzzLog.w("PageNavigator", "cannot find page: $pageId")
                    }
                },
                { BuzzLog.e("PageNavigator", it) },
            )
    }

    private fun openDeepLink(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e("PageNavigator", "no activity for deeplink: $url", e)
        }
    }
}
