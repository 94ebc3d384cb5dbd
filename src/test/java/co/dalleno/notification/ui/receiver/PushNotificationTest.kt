package co.dalleno.notification.ui.receiver

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.presentation.activity.ActivityNavDestFragment
import testing.LoopbackApp

/** A push handed to the messaging service is posted as a notification; tapping it opens the screen its link names. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun aPushIsPostedAndItsTapOpensItsLink() {
        LoopbackApp.launch()
        val receiver = Robolectric.buildService(NotificationReceiver::class.java).create().get()
        receiver.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Live now")
            putString("gcm.n.body", "Your seller is live")
            putString("scheme", "gripshow://notification")
        }))

        val notifications = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        assertTrue(LoopbackApp.idleUntil { notifications.allNotifications.isNotEmpty() })
        val notification = notifications.allNotifications.single()
        assertEquals("Live now", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())

        val tap = shadowOf(notification.contentIntent).savedIntent
        val opened = LoopbackApp.launch(intent = tap)
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.currentScreen(opened) is ActivityNavDestFragment })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoopbackApp.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
