/*
 * Checks that the main view model applies a push's badge count to the badge repository with no
 * screen observing it. Every dependency is replaced. Pushes come from a shared flow, badge updates
 * are recorded, the service code never emits, and scheme handling ignores all input. Constructing
 * the view model starts its collection. The looper is idled before the push so that the collection
 * is already running when the push is emitted.
 */
package app.main.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.notification.usecase.BadgeCountRepositoryHolder
import app.notification.usecase.EventStore
import app.notification2.NotificationBadgeRepository
import app.scheme.viewmodel.SelneNo
import app.shopping.ShoppingTabController
import debugmenu.DebugMenu
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import notification.NotificationPayload
import notification.domain.NotificationBadgeCount
import notification.payload.NotificationData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servicecode.GetServiceCode
import servicecode.ServiceCodeSource

/** The main view model keeping the notification badge in step with the pushes that arrive. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    /**
     * Ignores every URI, string and intent, so no scheme navigation happens during the test.
     */
    private class NoScheme : SelneNo() {
        override fun handleUriString(uriString: String) = Unit
        override fun handleUri(uri: Uri) = Unit
        override fun handleIntent(intent: Intent) = Unit
    }

    @Test
    fun aPushWithABadgeCountSetsTheBadgeWithNoScreenWatching() {
        // `extraBufferCapacity = 1` lets `tryEmit` succeed without suspending while the collector
        // is busy.
        val payloads = MutableSharedFlow<NotificationData>(extraBufferCapacity = 1)
        val counts = mutableListOf<Long>()
        val badges = object : NotificationBadgeRepository {
            override fun getBadgeFlow(): Flow<Long> = emptyFlow()
            override fun setBadgeCountAsync(count: Long) = Unit
            // Only `updateBadgeCount` records anything, so `counts` shows exactly which badge
            // values the view model applied.
            override suspend fun updateBadgeCount(badgeCount: Long) { counts += badgeCount }
            override suspend fun syncBadgeCount() = Unit
        }
        val serviceCodes = object : ServiceCodeSource {
            override fun saveServiceCode(serviceCodeName: String) = Unit
            // `Flowable.never()` means a service code never arrives and never completes.
            override fun serviceCodeFlow(): Flowable<String> = Flowable.never()
        }
        // The instance is not kept. Its init work alone has to subscribe to the pushes.
        MainViewModel(
            ApplicationProvider.getApplicationContext<Application>(),
            GetServiceCode(serviceCodes),
            NotificationPayload().apply { getNotificationPayload = EventStore { payloads } },
            NotificationBadgeCount().apply { setNotificationBadgeCount = BadgeCountRepositoryHolder(badges) },
            object : DebugMenu {},
            ShoppingTabController(),
            NoScheme(),
            NoScheme(),
        )
        // Without this idle, the collector would not be subscribed yet and the emit below would be
        // dropped, since the flow has no replay.
        shadowOf(Looper.getMainLooper()).idle()

        // The push carries a badge count of 3, which is expected as the only recorded update.
        payloads.tryEmit(NotificationData.Default("title", "body", null, emptyMap(), 3L, null, null))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(3L), counts)
    }
}
