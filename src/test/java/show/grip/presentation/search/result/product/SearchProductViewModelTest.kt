/*
 * Tests SearchProductViewModel for the query "grip". Its dependencies are proxies built by the
 * testing helpers from pairs of a method name and a lambda. The first test resumes the lifecycle
 * and waits for the opening load. It then checks the first-page flag, the product ids given to
 * logProductSearch, the listed rows, and the keyword visibility that follows from fetchItemByCode.
 * The second test leaves the lifecycle unstarted and fires the keyword action twice, with the
 * first observeItemStatus call failing, to check that both clicks reach the repository.
 */
package show.grip.presentation.search.result.product

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.analytics.MarketingLogger
import app.data.ItemRepository
import app.data.ProductRepository
import app.model7.ProductEntry
import app.usecase.GetKeyword
import app.usecase.GetKeywords
import app.usecase.KeywordUseCase
import app.usecase.ProductSearchUseCase
import app.usecase.ProductSearchUseCase2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.SearchRegistrableKeyword
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import java.util.Collections
import testing.LoopbackApp
import testing.fake
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchProductViewModelTest {

    /**
     * Only the id varies; the name is derived from it and every other positional field is fixed or
     * empty, since the asserts read only the id.
     */
    private fun product(id: String) = ProductEntry(
        id, "name $id", "img", "1,000", null, false, false, "1,000", false, false, 0f, null,
        0L, 0L, null, null, null, null, 0L, false, null, 0, null, null, null,
    )

    @Test
    fun openingTheTabLoadsTheQuerysFirstPageAndListsItsProducts() {
        val loads = mutableListOf<Boolean>() // the "from the first page" flag of each page load
        val searchLogs = Collections.synchronizedList(mutableListOf<List<*>>()) // written on the io scheduler
        val stored = listOf(product("p1"), product("p2"))
        // Both methods assert the query "grip"; observeProductSearch records its first-page flag
        // and answers 2, and fetchProductStock serves the two stored rows.
        val products = fake<ProductRepository>(
            "observeProductSearch" to { args -> assertEquals("grip", args[0]); loads += args[1] as Boolean; Maybe.just(2) },
            "fetchProductStock" to { args -> assertEquals("grip", args[0]); Flowable.just<Any>(stored) },
        )
        // fetchItemByCode marks "grip" as registrable with true, which the visibility assert at
        // the end expects.
        val keywords = quietFake<ItemRepository>(
            "fetchItemByCode" to { _ -> Flowable.just<Any>(listOf(SearchRegistrableKeyword("grip", true))) },
        )
        val application = ApplicationProvider.getApplicationContext<Application>()
        val owner = object : LifecycleOwner {
            // The lifecycle is moved to RESUMED while the owner is created, before the view model
            // receives it.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        }
        // logProductSearch's second argument is the list of loaded product ids, stored to compare
        // with the rows.
        val vm = SearchProductViewModel(
            application,
            ProductSearchUseCase2(products, fake<MarketingLogger>("logProductSearch" to { args -> searchLogs += args[1] as List<*> })),
            ProductSearchUseCase(products),
            fake(),
            GetKeywords(keywords),
            KeywordUseCase(keywords),
            GetKeyword(keywords),
            fake(),
            CommonBrabeLiaViewModel(),
            SearchProductNavigatorViewModel(),
            ConfirmMessageDialogSharedViewModel(application),
            LifecycleHandle(owner, MutableLiveData(owner)),
            "grip",
        )
        // The list state is kept in items so its value can be read after the forever-observer has
        // made it active.
        val items = vm.productState.listState()
        items.observeForever { }
        vm.keywordState.getVisibilityData().observeForever { }
        // The page loads on the io scheduler, so its search log lands apart from the rows: wait for every value asserted.
        LoopbackApp.idleUntil(5_000) {
            // The result of idleUntil is not asserted; if the wait runs out, the asserts below
            // fail instead.
            loads.isNotEmpty() && searchLogs.isNotEmpty() && items.value != null && vm.keywordState.getVisibilityData().value != null
        }

        assertEquals(listOf(true), loads) // the first page, once the tab is resumed
        assertEquals(listOf(listOf("p1", "p2")), searchLogs)
        assertEquals(listOf("p1", "p2"), items.value!!.map { it.productKey.productId })
        assertEquals(true, vm.keywordState.getVisibilityData().value) // the query is a registrable keyword
    }

    @Test
    fun aFailedKeywordRegistrationLeavesTheNextRegisterClickToBeSent() {
        // Collects the first argument of each observeItemStatus call, in call order.
        val registered = mutableListOf<Any?>()
        val keywords = quietFake<ItemRepository>(
            "fetchItemByCode" to { _ -> Flowable.just<Any>(listOf(SearchRegistrableKeyword("grip", true))) },
            "observeItemStatus" to { args ->
                registered += args[0]
                // The first call returns a failing Completable and every later call completes.
                if (registered.size == 1) Completable.error(IllegalStateException("busy")) else Completable.complete()
            },
        )
        val application = ApplicationProvider.getApplicationContext<Application>()
        val owner = object : LifecycleOwner {
            // Never moved past its initial state, unlike the resumed lifecycle of the first test.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val vm = SearchProductViewModel(
            application,
            ProductSearchUseCase2(quietFake(), fake()),
            ProductSearchUseCase(quietFake()),
            fake("toMessage" to { _ -> "busy" }),
            GetKeywords(keywords),
            KeywordUseCase(keywords),
            GetKeyword(keywords),
            fake("logClick" to { _ -> null }),
            CommonBrabeLiaViewModel(),
            SearchProductNavigatorViewModel(),
            ConfirmMessageDialogSharedViewModel(application),
            LifecycleHandle(owner, MutableLiveData(owner)),
            "grip",
        )

        // Each accept on the action target is one register click.
        vm.keywordState.getActionTarget().accept(Unit)
        vm.keywordState.getActionTarget().accept(Unit)

        // Both clicks reached observeItemStatus with "grip", so the failed first call did not stop
        // the second.
        assertEquals(listOf<Any?>("grip", "grip"), registered)
    }
}
