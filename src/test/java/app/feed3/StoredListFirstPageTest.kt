package app.feed3

import android.os.Looper
import androidx.lifecycle.toLiveData
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.model7.ProductEntry
import app.usecase.ContentSearchUseCase
import app.usecase.DiscoverUseCase2
import app.usecase.GetReviewsUseCase2
import app.usecase.GetUsers
import app.usecase.PagingData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.data.api.responses.ProductEntryResponse

/**
 * The root's repositories on a fresh in-memory store: the lists the screens observe (through LiveData) before
 * their first page is stored read as empty, and a content's products stored without a more-list row are read.
 */
@RunWith(RobolectricTestRunner::class)
class StoredListFirstPageTest {

    private val component = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent

    /** The first [count] values as a screen's LiveData gets them; a failed read of the store would be thrown here. */
    private fun <T : Any> observed(rows: Flowable<T>, count: Int = 1): List<T> {
        val values = mutableListOf<T>()
        rows.toLiveData().observeForever { values += it }
        val deadline = System.currentTimeMillis() + 5_000
        while (values.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return values
    }

    @Test
    fun listsObservedBeforeTheirFirstPageAreEmpty() {
        assertEquals(
            listOf(PagingData(emptyList<Any>(), true), PagingData(emptyList<Any>(), false)),
            observed(ContentSearchUseCase(component.gaugeCallFactoryProvider.get()).execute("q"), 2),
        )
        assertEquals(listOf(emptyList<Any>()), observed(GetUsers(component.badgeRepositoryProvider.get()).execute(Unit)))
        assertEquals(listOf(emptyList<Any>()), observed(DiscoverUseCase2(component.discoverRepositoryProvider.get()).observe(DiscoverUseCase2.Param())))
        assertEquals(
            listOf(emptyList<Any>()),
            observed(GetReviewsUseCase2(component.reviewRepositoryProvider.get()).observe(GetReviewsUseCase2.Param("u1", false))),
        )
    }

    @Test
    fun aContentsStoredProductsAreRead() {
        val products = component.productRepositoryProvider.get() as ProductRepositoryImpl
        val listId = products.entryListIdGenerator.idFor("ProductsByContent" + "c1")
        // As fetchProductCoupon stores them (Room refuses the main thread, which is the test's).
        Single.fromCallable { products.productDataStore.persistEntries(listId, true, listOf(ProductEntryResponse("p1", "One"))) }
            .subscribeOn(Schedulers.io()).blockingGet()

        products.fetchProductBrand("c1").map { list -> list.map(ProductEntry::productId) }
            .test().awaitCount(1).assertValuesOnly(listOf("p1"))
    }
}
