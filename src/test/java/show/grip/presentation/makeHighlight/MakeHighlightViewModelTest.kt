/*
 * Checks the create action of MakeHighlightViewModel with every collaborator faked. The
 * repositories are dynamic proxies, and the use cases are the real ones built on those proxies.
 * The first test feeds a stored highlight through the repository's facet stream, clicks create,
 * and checks the arguments sent and that the close callback ran once. The second makes the send
 * fail and checks that the mapped error message is shown as a toast and that close is not called.
 * The main looper is idled after each step so work posted there runs before the asserts.
 */
package show.grip.presentation.makeHighlight

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.data.CacheApi
import app.data.MainRepository
import app.data.MemberRepository
import app.data.SearchApi
import app.events.CallbackSink
import app.model7.Highlight
import app.model7.RenteNix
import app.usecase.CompletableUseCase
import app.usecase.GetVodUseCase
import app.usecase.GuideStatusUseCase
import app.usecase.ObservableUseCase
import app.usecase.UserNameUseCase
import app.usecase.VideoSettings
import app.usecase.VideoSettingsUseCase
import app.usecase.VodByJsonUseCase
import app.usecase.VodFetchUseCase
import app.usecase.VodJsonUseCase
import app.usecase.VodLookup
import app.usecase.VodUseCase2
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import usecase.CreateHighlightInfo

/**
 * A plain Application replaces the manifest's, so the app's own startup does not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MakeHighlightViewModelTest {

    /** A repository whose reads never emit and writes never end, except where [answer] says otherwise. */
    private fun <T> fake(type: Class<T>, answer: (Method, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method, args ?: emptyArray()) ?: when (method.returnType) {
                // A null answer falls through to this table, so an answer lambda cannot make a
                // reactive method return null.
                Flowable::class.java -> Flowable.never<Any>()
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Maybe::class.java -> Maybe.never<Any>()
                Completable::class.java -> Completable.never()
                else -> null
            }
        })

    /** Create sends the marked range in whole seconds to the VOD's highlight endpoint, then the screen closes. */
    @Test
    fun createSendsTheRangeInSecondsAndCloses() {
        // The facet stream handed to the view model; emitting on it later stands for the stored
        // highlight arriving.
        val storedHighlight = PublishProcessor.create<Any>()
        // Arguments of each searchPaged call, in order.
        val sent = mutableListOf<List<Any?>>()
        // SearchApi serves as the VOD repository for every use case below; only two of its methods
        // are answered.
        val vodRepository = fake(SearchApi::class.java) { method, args ->
            when (method.name) {
                "fetchSearchFacets" -> storedHighlight
                "searchPaged" -> Completable.complete().also { sent += args.toList() }
                else -> null
            }
        }
        // Cache reads never emit, so both video settings use cases stay idle.
        val cache = fake(CacheApi::class.java)
        // Counts calls of the close lambda passed to the view model.
        var closed = 0
        val host = object : LifecycleOwner {
            // createUnsafe skips main-thread checks; no event is sent, so the owner stays
            // INITIALIZED.
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val viewModel = MakeHighlightViewModel(
            ApplicationProvider.getApplicationContext(),
            object : CompletableUseCase<String> {
                // Completes at once for any string.
                override fun execute(param: String) = Completable.complete()
            },
            object : ObservableUseCase<String, RenteNix> {
                // Never emits.
                override fun execute(param: String) = Flowable.never<RenteNix>()
            },
            GetVodUseCase(vodRepository),
            VodLookup(vodRepository),
            GuideStatusUseCase(fake(MainRepository::class.java)),
            CreateHighlightInfo(vodRepository),
            UserNameUseCase(fake(MemberRepository::class.java)),
            VodJsonUseCase(vodRepository),
            VodByJsonUseCase(vodRepository),
            VodFetchUseCase(vodRepository),
            VodUseCase2(vodRepository),
            VideoSettings(cache),
            VideoSettingsUseCase(cache),
            fake(ThrowableMessageMapper::class.java),
            { closed++ },
            fake(CallbackSink::class.java),
            LifecycleHandle(host, MutableLiveData()),
            ContentKeyWithCover("vod1", ContentType.VIDEO_LIVE_VOD, "cover"),
        )
        // Observed forever so both values are active while the highlight arrives.
        viewModel.startMillis.observeForever {}
        viewModel.endMillis.observeForever {}

        // Start 30500 and end 95900 are in milliseconds. 30500 / 1000 gives 30 and 95900 / 1000
        // gives 95, dropping the fraction, as the expected values below show.
        storedHighlight.onNext(Highlight(7L, 30500, 95900, true, ""))
        // Runs the emission's main-thread work before the click.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onCreateClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Start and end seconds, the VOD id from ContentKeyWithCover, an empty string and false,
        // all in exactly one call.
        assertEquals(listOf<Any?>(30, 95, "vod1", "", false), sent.single())
        // Close ran exactly once after the send completed.
        assertTrue(closed == 1)
    }

    /** A failed create keeps the screen open and shows the error as a toast. */
    @Test
    fun aFailedCreateShowsTheErrorAndStays() {
        // Only the send fails; the facet stream is unanswered, so no stored highlight is ever
        // emitted.
        val vodRepository = fake(SearchApi::class.java) { method, _ ->
            if (method.name == "searchPaged") Completable.error(IllegalStateException("no highlight")) else null
        }
        val cache = fake(CacheApi::class.java)
        val toasts = mutableListOf<Any?>()
        var closed = 0
        val host = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        // The mapper returns the throwable's own message, and the sink records the first argument
        // of showTopPrimaryToast, so the toast text can be compared directly.
        val viewModel = MakeHighlightViewModel(
            ApplicationProvider.getApplicationContext(),
            object : CompletableUseCase<String> {
                override fun execute(param: String) = Completable.complete()
            },
            object : ObservableUseCase<String, RenteNix> {
                override fun execute(param: String) = Flowable.never<RenteNix>()
            },
            GetVodUseCase(vodRepository),
            VodLookup(vodRepository),
            GuideStatusUseCase(fake(MainRepository::class.java)),
            CreateHighlightInfo(vodRepository),
            UserNameUseCase(fake(MemberRepository::class.java)),
            VodJsonUseCase(vodRepository),
            VodByJsonUseCase(vodRepository),
            VodFetchUseCase(vodRepository),
            VodUseCase2(vodRepository),
            VideoSettings(cache),
            VideoSettingsUseCase(cache),
            fake(ThrowableMessageMapper::class.java) { _, args -> (args[0] as Throwable).message },
            { closed++ },
            fake(CallbackSink::class.java) { method, args -> if (method.name == "showTopPrimaryToast") toasts += args[0]; null },
            LifecycleHandle(host, MutableLiveData()),
            ContentKeyWithCover("vod1", ContentType.VIDEO_LIVE_VOD, "cover"),
        )

        // Create is clicked without any highlight having been emitted.
        viewModel.onCreateClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The error's message, passed through the mapper, is the only toast.
        assertEquals(listOf<Any?>("no highlight"), toasts)
        // A failed send leaves close uncalled.
        assertEquals(0, closed)
    }
}
