/*
 * Base activity for screens opened from a notification. It injects its user data source. If the
 * launching intent carries the entry flag set to true, it then restores the stored user into
 * WelveVia.
 */
package com.zenvitec.booster.internal.feature.notification.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource
import javax.inject.Inject

internal abstract class NotificationEntryActivity : AppCompatActivity() {

    @Inject
    lateinit var localUserDataSource: LocalUserDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        WelveVia.welveViaComponent.inject(this)
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        // A missing extras bundle and an absent key both count as false, so the current user stays
        // unchanged.
        if (extras != null && extras.getBoolean(IS_NOTIFICATION_ENTRY)) {
            WelveVia.setUser(localUserDataSource.getUser())
        }
    }

    companion object {
        internal const val IS_NOTIFICATION_ENTRY = "isWelveViaNotificationEntry"
    }
}
