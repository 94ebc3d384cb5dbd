/*
 * Takes the discover repository from the app's generated component and stores one discover page
 * through `saveDiscoverPage`. It then reads it back two ways: as raw sections keyed by the entry
 * list id for "Discover", and through `DiscoverUseCase2`, which should give back the three entries
 * in their original order.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.model7.DiscoverEntryProductCategory
import app.model7.DiscoverTextWithTipEntry
import app.usecase.DiscoverUseCase2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.data.api.responses.DiscoverEntryProductCategoryResponse
import show.grip.data.api.responses.DiscoverEntryResponse
import show.grip.data.api.responses.DiscoverEntryTextWithTipResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.ProductCategoryEntryResponse

/** The root's discover repository (`discoverRepositoryProvider`) on the in-memory database. */
@RunWith(RobolectricTestRunner::class)
class DiscoverRepositoryTest {

    /**
     * The component's provider is cast to `DiscoverRepository` to reach `saveDiscoverPage`,
     * `observeSections` and `entryListIdGenerator`.
     */
    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).discoverRepositoryProvider.get() as DiscoverRepository

    @Test
    fun aDiscoverPageSplitsAfterItsFirstProductCategory() {
        // Three entries are stored: a text entry, a product category with one category (7,
        // "Food"), and another text entry.
        val page = MoreListResponse<DiscoverEntryResponse>(
            cursor = 3, more = true,
            list = listOf(
                DiscoverEntryTextWithTipResponse("top", "t", "d"),
                DiscoverEntryProductCategoryResponse(listOf(ProductCategoryEntryResponse(7, "Food"))),
                DiscoverEntryTextWithTipResponse("content", "t", "d"),
            ),
        )
        // Room refuses the main thread, which is the test's.
        Single.fromCallable { repository.saveDiscoverPage(page, 0L) }.subscribeOn(Schedulers.io()).blockingGet()

        // The section count is 2 because the page is split right after its first product category:
        // ["top", "Food"] and then ["content"].
        repository.observeSections(repository.entryListIdGenerator.idFor("Discover")).map { it.size }
            .test().awaitCount(1).assertValuesOnly(2)
        // Each entry is reduced to its text, or to the name of its only category. The order must
        // come back as "top", "Food", "content".
        DiscoverUseCase2(repository).observe(DiscoverUseCase2.Param()).map { sections ->
            sections.map { (it as? DiscoverTextWithTipEntry)?.text ?: (it as DiscoverEntryProductCategory).list.single().categoryName }
        }.test().awaitCount(1).assertValuesOnly(listOf("top", "Food", "content"))
    }
}
