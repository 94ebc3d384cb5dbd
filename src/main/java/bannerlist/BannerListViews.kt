package bannerlist

import app.ui.binding.RecyclerBinding4
import app.ui.contract.BannerListSetup

/** Sets up the producer's game result list (its adapter and spacing). */
fun RecyclerBinding4.setupBannerListView() = BannerListSetup.setupBannerList(this)
