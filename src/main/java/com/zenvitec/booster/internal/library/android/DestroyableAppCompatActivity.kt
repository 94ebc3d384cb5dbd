/*
 * A base activity that reports a page-session end whenever it finishes and, while alive, listens
 * for in-app finish broadcasts. Subclasses supply welveViaPage and welveViaActivityTag, which the
 * tracker and ActivityFinishBroadcastReceiver read.
 */
package com.zenvitec.booster.internal.library.android

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker

internal abstract class DestroyableAppCompatActivity : NotificationEntryActivity() {
    private var activityFinishReceiver: ActivityFinishBroadcastReceiver? = null

    override fun finish() {
        super.finish()
        // Tracking runs on every finish() call, including calls made by the receiver. It runs
        // after the system has been asked to finish.
        UserEventTracker.trackPageSessionEnd(welveViaPage)
    }

    abstract val welveViaPage: Page

    abstract val welveViaActivityTag: WelveViaActivityTag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityFinishReceiver = ActivityFinishBroadcastReceiver(this)
        val intentFilter =
            IntentFilter().apply {
                addAction(ActivityFinishBroadcastReceiver.FINISH_ACTIVITY_ACTION)
            }
        // From API 34, registering a runtime receiver needs an export flag. Not exported means
        // only broadcasts from this app can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                activityFinishReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            registerReceiver(activityFinishReceiver, intentFilter)
        }
    }

    override fun onDestroy() {
        // Setting the field to null means unregister runs at most once for this instance.
        activityFinishReceiver?.let {
            unregisterReceiver(it)
            activityFinishReceiver = null
        }
        super.onDestroy()
    }
}
