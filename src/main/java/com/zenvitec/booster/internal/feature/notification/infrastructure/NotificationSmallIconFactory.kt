/*
 * Finds the notification small icon: first a drawable with a fixed name in the host package,
 * otherwise the app's own icon.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import android.content.Context

internal class NotificationSmallIconFactory(private val context: Context) {

    fun create(): Int {
        val smallIconResId = context.resources.getIdentifier(
            "com_booster_notification_small_icon",
            "drawable",
            context.packageName
        )

        // getIdentifier returns 0 when no such drawable exists, so that case uses the fallback.
        return if (smallIconResId == 0) context.applicationInfo.icon else smallIconResId
    }
}
