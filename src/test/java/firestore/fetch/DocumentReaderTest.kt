/*
 * Checks that DocumentReader.await keeps waiting until a snapshot of its Firestore document passes
 * every filter in its filters list. Snapshots for a missing document or one that a filter rejects
 * do not complete the read. A FirebaseApp named reader is initialised with minimal options so a
 * DocumentReference can be built without a default app.
 */
package firestore.fetch

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentReaderTest {

    @Test
    fun readWaitsPastMissingAndFilteredSnapshotsForOneEveryFilterAccepts() = runBlocking {
        val options = FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1")
            .setProjectId("test")
            .setApiKey("key")
            .build()
        val app = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext(), options, "reader")
        val document = FirebaseFirestore.getInstance(app).collection("recommend").document("productInfo")
        val reader = DocumentReader(document)
        // Filters run with the snapshot as receiver. This one accepts only documents whose
        // expiresAt is above 100.
        reader.filters.add { (get("expiresAt") as Long) > 100L }

        // UNDISPATCHED runs await on this thread up to its first suspension, so it is already
        // waiting before the writes below. withTimeout turns a hang into a failure after five
        // seconds.
        val read = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { reader.await() } }
        document.set(mapOf("expiresAt" to 50L))
        // expiresAt 50 fails the filter, so the read must still be pending.
        assertFalse(read.isCompleted)
        document.set(mapOf("expiresAt" to 150L))

        // 150 passes the filter, so await returns that snapshot.
        assertEquals(150L, read.await()?.get("expiresAt"))
    }
}
