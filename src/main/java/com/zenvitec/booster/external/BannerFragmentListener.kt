package com.zenvitec.booster.external

/**
 * Told by the banner fragment when its banners could not be loaded, so the host can hide it.
 */
fun interface BannerFragmentListener {
    fun onError()
}
