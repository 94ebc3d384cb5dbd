/*
 * Checks that LiveFirestoreDataSource.observeBoosters, over a named FirebaseApp, emits each
 * document of a live's boosters collection (streamings/live1/boosters) once, when it is first
 * seen. A later change to a booster it has already sent is not emitted again.
 */
package ui.rx

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveFirestoreDataSourceTest {

    @Test
    fun observeBoostersSendsEachBoosterAddedToTheLiveOnce() {
        // Placeholder ids that are just enough for initializeApp.
        val options = FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1")
            .setProjectId("test")
            .setApiKey("key")
            .build()
        // The app gets its own name, so it does not take the default app's slot, and it is handed
        // to the data source.
        val app = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext(), options, "boosters")
        val boosters = FirebaseFirestore.getInstance(app).collection("streamings").document("live1").collection("boosters")
        boosters.document("b1").set(mapOf("nickname" to "ann", "price" to 100, "sponsoredAt" to 1L, "seq" to 1L))

        val received = LiveFirestoreDataSource(app).observeBoosters("live1").subscribeOn(Schedulers.io()).test()
        // b1 must arrive before the writes below, so that its update counts as a change to a
        // booster already sent.
        received.awaitCount(1)
        // a change to a booster already sent is not sent again; a new one is
        boosters.document("b1").set(mapOf("nickname" to "ann", "price" to 150, "sponsoredAt" to 1L, "seq" to 1L))
        boosters.document("b2").set(mapOf("nickname" to "bob", "price" to 200, "sponsoredAt" to 2L, "seq" to 2L))
        received.awaitCount(2)
        // After the second item arrives, the test waits 200 ms more, so a late re-send of b1 would
        // show up in values.
        received.await(200, TimeUnit.MILLISECONDS)

        // b1 keeps its first price, 100, not the updated 150.
        assertEquals(listOf("ann" to 100, "bob" to 200), received.values().map { it.nickname to it.price })
        // Cancelling stops the subscription.
        received.cancel()
    }
}
