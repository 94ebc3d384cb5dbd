package com.zenvitec.booster.internal.feature.notification.domain

import android.content.Intent

/** Shows a push message to the user; a tap opens intent when one is given. */
internal interface MessageRenderer {
    fun render(message: Message, intent: Intent?)
}
