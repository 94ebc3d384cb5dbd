/*
 * Tests WebFlowViewModel built directly from real use cases over data sources answered by lambdas.
 * Each test feeds strings into outputs.schemeUrls or outputs.webCallbackMessages and idles the
 * main looper. It then reads what reached destinationLiveData, loadingEvents, the scheme handler,
 * the address API or the shared WebFlowNavigatorViewModel. Some callback messages act only once
 * the host and its view are resumed, which is what resume() provides. The navigator tests attach a
 * second observer after the first has received an event and check that the event reaches it only
 * once.
 */
package show.grip.presentation.web.fullscreen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth2.TokenManager
import app.data.ContentFeedApi
import app.data.MemberRepository
import app.data.NotificationApi
import app.data.SubscriptionApi
import app.data.TermsApi
import app.deeplink3.DeepLinkResolver
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager
import app.feed.argument.ArgumentStore
import app.navigation6.BrowserStreamingParsers
import app.navigation6.GripLiveSchemeSpecFinder
import app.scheme.viewmodel.SelneNo
import app.usecase.Content2
import app.usecase.GetShoppingCountUseCase
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.WebDestinationLoader
import app.user3.MyUserManager
import di.NavigateMainBrowserParser
import di.StreamingParser
import functional.adapters.Sharer
import invite.usecase.CreateInviteOneLinkUrl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ButtonType
import show.grip.domain.model.WebDestination
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.dialog.DialogScaleType
import web.dialog.args.WebNodeDialogFragmentArgs
import testing.fake
import testing.quietFake
import tokens.TokenSaver

/**
 * Runs on a plain Application, so none of the app's own start-up runs during these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebFlowViewModelTest {

    /**
     * The application context is shared by the view model, the navigator and the Sharer's
     * activity.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()

    /** The scheme links handed on to the app's scheme view model. */
    private val schemeLinks = mutableListOf<String>()
    /**
     * Only handleUri records anything. The other two methods throw NotImplementedError if called,
     * so the scheme test passes only when links arrive through handleUri.
     */
    private val scheme = object : SelneNo() {
        override fun handleUriString(uriString: String) = TODO()
        override fun handleUri(uri: Uri) { schemeLinks += uri.toString() }
        override fun handleIntent(intent: Intent) = TODO()
    }

    /**
     * The host's LifecycleRegistry starts INITIALIZED and stays there until resume() moves it to
     * RESUMED.
     */
    private val host = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /** The page's view lifecycle owners, as the fragment hands them to the view model. */
    private val views = MutableLiveData<LifecycleOwner>()

    /** The activity's web flow navigator, shared by its web pages. */
    private val navigator = WebFlowNavigatorViewModel(application, app.usecase.ContentFetchUseCase(quietFake<SubscriptionApi>()))

    private val member = quietFake<MemberRepository>()
    /** The short addresses the page's location updates sent. */
    private val addresses = mutableListOf<String>()
    private val pages = quietFake<ContentFeedApi>("observeFeedByKey" to { a ->
        if (a[0] == "https://shop.example/gone") Single.error(IllegalStateException("gone")) else Single.just(WebDestination(a[0] as String, emptyMap()))
    })

    /**
     * JUnit builds a new test instance per test, so every test gets its own view model, lists and
     * navigator.
     */
    private val viewModel = WebFlowViewModel(
        application,
        UserNameUseCase(member),
        WebDestinationLoader(pages, quietFake<SubscriptionApi>()),
        WebFlowManager(),
        LoginStatusUseCase(member),
        WebCallbackDispatcher(),
        DeepLinkResolver(GripLiveSchemeSpecFinder(), BrowserStreamingParsers(NavigateMainBrowserParser(), StreamingParser())),
        UserByAddressUseCase(quietFake<TermsApi>("fetchTermsLink" to { a ->
            addresses += a[0] as String
            // The short address "gone" fails the update, and every other address completes. Each
            // call is recorded before the check, including the failing one.
            if (a[0] == "gone") Completable.error(IllegalStateException("gone")) else Completable.complete()
        })),
        fake(),
        ButtonTypeToJsFuncMapper(),
        FeedTemplateMapper(),
        Sharer(Robolectric.buildActivity(Activity::class.java).get(), MyUserManager()), // it shares from an activity
        GetShoppingCountUseCase(quietFake<NotificationApi>()),
        LoginStateUseCase(member),
        CreateInviteOneLinkUrl(fake()),
        Content2(quietFake<SubscriptionApi>()),
        TokenManager().apply {
            // The access token flow never emits and only suspends until cancelled, so no token
            // reaches the TokenManager during a test.
            tokenSaver = object : TokenSaver {
                override fun accessToken() = flow<String> { awaitCancellation() }
            }
        },
        fake(),
        ArgumentStore(),
        scheme,
        fake(),
        fake(),
        navigator,
        LifecycleHandle(host, views),
        SavedStateHandle(),
        // No buttons: the button drawables' numeric ids stand in no resource table yet.
        WebFragmentArgs.Default(leftButtonType = ButtonType.NONE),
        WebDestinationType.FromUrl("https://shop.example/home"),
    )

    @Test
    fun aMainBrowserLinkFromThePageLoadsItsUrlHereAndOtherLinksGoToTheSchemeHandler() {
        val outputs = viewModel.outputs
        val loaded = mutableListOf<String>()
        // observeForever records every url the view model publishes, without needing an active
        // lifecycle.
        outputs.destinationLiveData.observeForever { loaded += it.url }

        outputs.schemeUrls.accept("griplive://navigateMainBrowser?url=https%3A%2F%2Fshop.example%2Fevent%3Fid%3D3")
        // A gripshow link is not a navigateMainBrowser link, so it goes to the scheme handler
        // unchanged.
        outputs.schemeUrls.accept("gripshow://user?userId=7")
        // Idling runs the posted work, so both links have been handled before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("https://shop.example/event?id=3"), loaded)
        assertEquals(listOf("gripshow://user?userId=7"), schemeLinks)
    }

    @Test
    fun aLinkWhosePageFailsToLoadLeavesLaterLinksLoading() {
        val loaded = mutableListOf<String>()
        viewModel.outputs.destinationLiveData.observeForever { loaded += it.url }

        // The first link's page load errors through the pages lambda. The second link is fed right
        // after it on the same stream.
        viewModel.outputs.schemeUrls.accept("griplive://navigateMainBrowser?url=https%3A%2F%2Fshop.example%2Fgone")
        viewModel.outputs.schemeUrls.accept("griplive://navigateMainBrowser?url=https%3A%2F%2Fshop.example%2Fevent%3Fid%3D3")
        shadowOf(Looper.getMainLooper()).idle()

        // Only the second url arrives, which shows that the failed load neither published anything
        // nor stopped later links.
        assertEquals(listOf("https://shop.example/event?id=3"), loaded)
    }

    @Test
    fun aFailedAddressUpdateLeavesLaterUpdatesSent() {
        resume()

        // The first update fails through the "gone" branch, and the second must still reach
        // fetchTermsLink.
        viewModel.outputs.webCallbackMessages.accept("""{"method":"userLocation","param":{"shortAddress":"gone"}}""")
        viewModel.outputs.webCallbackMessages.accept("""{"method":"userLocation","param":{"shortAddress":"Seoul"}}""")
        shadowOf(Looper.getMainLooper()).idle()

        // Both addresses are recorded in the order they were sent.
        assertEquals(listOf("gone", "Seoul"), addresses)
    }

    /** A page owner in [state] (a resumed web page, or one whose view is made again). */
    private fun pageOwner(state: Lifecycle.State) = object : LifecycleOwner {
        // Setting currentState moves the registry straight to the given state, so an observer on
        // this owner is active as soon as the state is RESUMED.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = state }
    }

    /** Resumes the host and its view, as while the page is on screen: the page's requests are acted on then. */
    private fun resume() {
        host.lifecycle.currentState = Lifecycle.State.RESUMED
        // The view owner is published through views, the LiveData the LifecycleHandle was built
        // with.
        views.value = pageOwner(Lifecycle.State.RESUMED)
    }

    @Test
    fun aCartAddedAlertFromThePageOpensItsPageInAWebNodeDialogWithAClose() {
        resume()
        val dialogs = mutableListOf<WebNodeDialogFragmentArgs>()
        // loadingEvents carries the WebNodeDialogFragmentArgs of each dialog the page asks for.
        viewModel.loadingEvents.observeForever { dialogs += it }

        // The param type "tiny" is expected to map to DialogType.TINY's scale in the args below.
        viewModel.outputs.webCallbackMessages.accept("""{"method":"alertCartAdded","param":{"url":"https://shop.example/cart-added","type":"tiny"}}""")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(WebNodeDialogFragmentArgs(viewModel.flowState.groupId, "https://shop.example/cart-added", DialogScaleType.fromDialogType(show.grip.domain.model.DialogType.TINY), false, true)),
            dialogs,
        )
    }

    @Test
    fun goToCartOpensTheCartOnceAndTheCartPageDoesNotOpenItAgain() {
        resume()
        val opened = mutableListOf<String>()
        // The product page (a WebFlowFragment) navigates on the navigator's full-screen event.
        navigator.fullScreenEvent.observe(pageOwner(Lifecycle.State.RESUMED)) { opened += "product page -> ${it!!.webFragmentArgs}" }

        viewModel.outputs.webCallbackMessages.accept("""{"method":"goToCart"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The cart page that opened observes the same activity-wide navigator from its own view.
        navigator.fullScreenEvent.observe(pageOwner(Lifecycle.State.RESUMED)) { opened += "cart page -> ${it!!.webFragmentArgs}" }
        shadowOf(Looper.getMainLooper()).idle()

        // Only the first observer's entry appears, with WebFragmentArgs.Cart as the args it
        // received.
        assertEquals(listOf("product page -> ${WebFragmentArgs.Cart}"), opened)
    }

    @Test
    fun anOpenContentRequestIsHandedOnceAndNotAgainToAPageMadeAgain() {
        resume()
        val opened = mutableListOf<String>()
        // userIdEvent carries the contentId from an openContent message, so "5" is expected as
        // "page -> 5".
        navigator.userIdEvent.observe(pageOwner(Lifecycle.State.RESUMED)) { opened += "page -> $it" }

        viewModel.outputs.webCallbackMessages.accept("""{"method":"openContent","param":{"contentId":"5"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The same page's view made again (coming back to it) observes the navigator anew.
        navigator.userIdEvent.observe(pageOwner(Lifecycle.State.RESUMED)) { opened += "page made again -> $it" }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("page -> 5"), opened)
    }
}
