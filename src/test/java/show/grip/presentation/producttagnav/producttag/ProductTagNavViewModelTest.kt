/*
 * Checks that the tag view model, built for tag 7 over interfaces answered through
 * java.lang.reflect.Proxy, asks for the tag's first page and shows its products as list cells.
 * Each proxied interface logs every call it gets into one shared calls list, as the method name
 * followed by its argument list, and answers from a table keyed by method name. The test can
 * therefore assert both on the request that was sent and on the list that came back. The io
 * scheduler is replaced before each test and restored after it, and the main looper is idled so
 * the posted LiveData work finishes before the checks.
 */
package show.grip.presentation.producttagnav.producttag

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.MemberRepository
import app.data.ProductRepository
import app.data.TimelineApi
import app.feed.items.ProductListItem
import app.model7.ProductEntry
import app.usecase.ClassificationUseCase3
import app.usecase.ClassificationUseCase5
import app.usecase.GetClassification2
import app.usecase.GetClassificationUseCase
import app.usecase.GetProductUseCase
import app.usecase.UserNameUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ProductSortType
import usecase.ProductListUseCase2Factory

/**
 * Runs under Robolectric with a plain Application, so the view model gets a real Context but no
 * app-level setup runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductTagNavViewModelTest {

    /** An interface whose members answer by name from [answers]; the view model calls no other here. */
    private inline fun <reified T> fake(calls: MutableList<String>, vararg answers: Pair<String, Any>): T {
        // With duplicate names, toMap keeps the last pair, so a later answer for the same method
        // replaces an earlier one.
        val byName = answers.toMap()
        // T must be an interface, or newProxyInstance throws. Every call, including equals,
        // hashCode and toString, goes through this handler. A call with no arguments gets null
        // args, which orEmpty turns into an empty list: "fetch()" is logged as "fetch[]".
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().toList()
            // The same answer object is returned on every call to that name. An unlisted name
            // throws at its call site, so a method the view model calls unexpectedly fails the
            // test instead of returning null.
            byName[method.name] ?: throw UnsupportedOperationException(method.name)
        } as T
    }

    /**
     * Only the id varies between products, and the test reads it back through each cell's
     * productKey.productId.
     */
    private fun product(id: String) = ProductEntry(
        id, "name $id", "https://img/$id", "1000", null, false, false, "1200", false, false, 0f, null,
        0L, 0L, null, null, null, null, 0L, false, null, 0, null, null, null,
    )

    /** The view model fetches on the io scheduler; here it runs in place. */
    @Before
    fun runIoInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Resetting every RxJava hook keeps the trampoline io scheduler from leaking into later test
     * classes that run in the same process.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun productsOfTheTagLoadIntoTheList() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val calls = mutableListOf<String>()
        // Every timeline method the use cases reach answers with an empty one-shot list or an
        // already completed Completable, so no timeline data mixes into the list.
        val timeline: TimelineApi = fake(
            calls,
            "fetchTimelineAt" to Flowable.just<Any>(emptyList<Any>()),
            "fetchTimelineBefore" to Flowable.just<Any>(emptyList<Any>()),
            "fetchTimelineSlot" to Flowable.just(emptyList<Any>()),
            "observeTimelineSlot" to Completable.complete(),
        )
        // observeProductSorted emits the two products p1 and p2 once. observeProductsBySort only
        // completes, and its arguments are what the first assertion looks for in calls.
        val products: ProductRepository = fake(
            calls,
            "observeProductSorted" to Flowable.just<Any>(listOf(product("p1"), product("p2"))),
            "observeProductsBySort" to Completable.complete(),
        )
        // The member lookup answers with a fixed user id, so anything keyed by the current user
        // can proceed.
        val members: MemberRepository = fake(calls, "observeMemberUserId" to Flowable.just("user"))
        // All use cases share the three proxied interfaces, so their calls land in the same calls
        // list in order. The trailing 7L is the tag whose page the assertion expects.
        val viewModel = ProductTagNavViewModel(
            application, ClassificationUseCase3(timeline), GetClassificationUseCase(timeline), GetProductUseCase(products),
            ClassificationUseCase5(timeline), GetClassification2(timeline), ProductListUseCase2Factory(Provider { products }),
            UserNameUseCase(members), ThrowableMessageMapper { it.message.orEmpty() }, CommonBrabeLiaViewModel(),
            ProductTagNavigatorViewModel(application), null, 7L,
        )

        // Observing this LiveData, even with an empty observer, makes it active. Idling the main
        // looper then runs the work posted to deliver its value.
        val list = viewModel.listState.headerText
        list.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        // The first page of tag 7 is fetched (default sort, from the start) and its products are the list's cells.
        assert("observeProductsBySort[7, ${ProductSortType.LIVE_RANKING}, true]" in calls) { calls }
        // The cast to ProductListItem throws if any cell is another type, so this also checks that
        // the list holds nothing but the two products, in repository order.
        assertEquals(listOf("p1", "p2"), (list.value as List<*>).map { (it as ProductListItem).productKey.productId })
    }
}
