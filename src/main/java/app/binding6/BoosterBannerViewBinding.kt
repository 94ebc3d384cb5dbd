/*
 * Queues a non-null banner type on the view and starts the next booster unless the last one is
 * still showing.
 */
package app.binding6

import co.dalleno.booster.ui.banner.model.BoosterBannerType
import co.dalleno.booster.ui.banner.view.BoosterBannerView

fun setBannerQueue(boosterBannerView: BoosterBannerView, bannerType: BoosterBannerType?) {
    bannerType?.let {
        boosterBannerView.queue.offer(it)
        if (!boosterBannerView.isLastBoosterShowing) boosterBannerView.processNextBooster()
    }
}
