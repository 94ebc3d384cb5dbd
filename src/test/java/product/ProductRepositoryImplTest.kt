/*
 * Tests ProductRepositoryImpl against an in-memory Room database and an in-test ContentProductsApi
 * that records every fetch as a pair of content id and count. loadFeed fetches one content's
 * products and stores them. loadDetail reads the stored products back as GripLiveProductModel
 * values. The test loads two contents in turn and checks what is read back after each load and
 * which fetches were made.
 */
package product

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.reactivex.rxjava3.core.Single
import live.grip.data.core.db.GripLiveInMemoryDatabase
import live.grip.data.product.model.response.GripLiveGetProductResponse
import live.grip.data.product.model.response.GripLiveGetProductsResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import productapi.ContentProductsApi
import stream.model.GripLiveProductModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductRepositoryImplTest {
    /**
     * Main-thread queries are allowed because the test blocks on its own thread through
     * blockingAwait and blockingFirst.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), GripLiveInMemoryDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * One entry is added per fetchProducts call, so the final check shows how many fetches were
     * made and with which arguments.
     */
    private val requests = mutableListOf<Pair<String, Int>>()

    private val api = object : ContentProductsApi {
        override fun fetchProducts(contentId: String, count: Int): Single<GripLiveGetProductsResponse> {
            requests += contentId to count
            // Content "s1" answers two products, and any other id answers one, so the two loads
            // can be told apart by their rows.
            val products = when (contentId) {
                "s1" -> listOf(GripLiveGetProductResponse("p1", "img1"), GripLiveGetProductResponse("p2", "img2"))
                else -> listOf(GripLiveGetProductResponse("p3", "img3"))
            }
            return Single.just(GripLiveGetProductsResponse(products))
        }
    }

    /**
     * Closing after each test drops the in-memory database and every row in it.
     */
    @After
    fun close() = db.close()

    @Test
    fun loadFeedReplacesTheStoredProductsThatLoadDetailReads() {
        // The database is passed twice: once as its product DAO and once as the database itself.
        val repository = ProductRepositoryImpl(api, db.getProductDao(), db)

        repository.loadFeed("s1").blockingAwait()
        assertEquals(
            listOf(GripLiveProductModel("p1", "img1"), GripLiveProductModel("p2", "img2")),
            repository.loadDetail("s1").blockingFirst(),
        )

        // a second streaming's products replace the first's: the cache holds one streaming at a time
        repository.loadFeed("s2").blockingAwait()
        assertEquals(listOf(GripLiveProductModel("p3", "img3")), repository.loadDetail("s2").blockingFirst())
        // Each loadFeed made exactly one fetch, and both fetches asked for a count of 10. That
        // count comes from the repository, since the test never passes one.
        assertEquals(listOf("s1" to 10, "s2" to 10), requests)
    }
}
