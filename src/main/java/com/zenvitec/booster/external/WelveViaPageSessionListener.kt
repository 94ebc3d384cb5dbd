package com.zenvitec.booster.external

/**
 * Told when a page session starts (the page is shown) and ends (the page is left).
 */
interface WelveViaPageSessionListener {
    fun onStart()

    fun onEnd()
}
