package com.zenvitec.booster.external

/**
 * Receives every user event the SDK tracks, before it is sent to the server.
 */
fun interface UserEventListener {
    fun onUserEvent(userEvent: UserEvent)
}
