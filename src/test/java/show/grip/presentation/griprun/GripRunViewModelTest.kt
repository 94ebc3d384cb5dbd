/*
 * Tests the grip run view model on its own, built with real use cases over stubbed repositories
 * and with lifecycles the test moves by hand. Building the view model with an invite code should
 * pass that code once to the member repository's getMemberProfile, which the stub records in
 * savedCodes. The test then resumes the view's lifecycle, enters full screen through the web event
 * handler, and pauses and resumes the view again. The more button should be hidden at the first
 * resume and shown at the resume after full screen.
 */
package show.grip.presentation.griprun

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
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
import app.usecase.LoginUseCase4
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
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import testing.fake
import testing.quietFake
import tokens.TokenSaver

/** The grip run page saves its invite code, and a page gone full screen shows the more button at the next resume. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GripRunViewModelTest {

    /**
     * With the config above, Robolectric supplies a plain Application here, not the app's own
     * application class.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A lifecycle owner whose state changes only when the test sets lifecycle.currentState, so the
     * test decides when each resume happens.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /**
     * The host is set to RESUMED at once and stays there, while the view starts at CREATED so that
     * the test fires the view's first resume itself.
     */
    private val host = Owner().apply { lifecycle.currentState = Lifecycle.State.RESUMED }
    private val view = Owner().apply { lifecycle.currentState = Lifecycle.State.CREATED }

    /**
     * Kotlin initializes properties in the order they are declared, so savedCodes and member must
     * come before viewModel. Otherwise the stub would append to a list that does not exist yet
     * when the view model saves the code during construction.
     */
    private val savedCodes = mutableListOf<String>()
    private val member = quietFake<MemberRepository>(
        "getMemberProfile" to { args -> savedCodes += args[0] as String; Completable.complete() },
    )

    private val viewModel = GripRunViewModel(
        application = application,
        saveInviteCode = LoginUseCase4(member),
        getAuthUserId = UserNameUseCase(member),
        getWebDestination = WebDestinationLoader(quietFake<ContentFeedApi>(), quietFake<SubscriptionApi>()),
        webFlowManager = WebFlowManager(),
        isLoggedIn = LoginStatusUseCase(member),
        parseWebCallbackData = WebCallbackDispatcher(),
        parseScheme = DeepLinkResolver(GripLiveSchemeSpecFinder(), BrowserStreamingParsers(NavigateMainBrowserParser(), StreamingParser())),
        updateUserAddress = UserByAddressUseCase(quietFake<TermsApi>()),
        errorMessageConverter = fake(),
        buttonTypeToClickJavascriptFuncType = ButtonTypeToJsFuncMapper(),
        kakaoLinkParamToKakaoLinkTemplate = FeedTemplateMapper(),
        sharer = Sharer(Robolectric.buildActivity(Activity::class.java).get(), MyUserManager()),
        getCartCount = GetShoppingCountUseCase(quietFake<NotificationApi>()),
        setSmsAuth = LoginStateUseCase(member),
        createInviteOneLinkUrl = CreateInviteOneLinkUrl(fake()),
        isContentsPlayerOpened = Content2(quietFake<SubscriptionApi>()),
        token = TokenManager().apply {
            // The access token flow suspends until it is cancelled and never emits, so anything
            // that collects the token waits without ever getting a value.
            tokenSaver = object : TokenSaver {
                override fun accessToken() = flow<String> { awaitCancellation() }
            }
        },
        device = fake(),
        navigationArgument = ArgumentStore(),
        selneNo = object : SelneNo() {
            override fun handleUriString(uriString: String) = TODO()
            override fun handleUri(uri: Uri) = TODO()
            override fun handleIntent(intent: Intent) = TODO()
        },
        inAppReviewHandler = fake(),
        commonBrabeLia = fake(),
        navigator = fake(),
        lifecycleHandle = LifecycleHandle(host, MutableLiveData<LifecycleOwner>(view)),
        savedStateHandle = SavedStateHandle(),
        webFragmentArgs = WebFragmentArgs.GripRun,
        webDestArgs = WebDestinationType.GripRun(emptyMap()),
        inviteCode = "RUN123",
    )

    @Test
    fun fullScreenPageShowsTheMoreButtonOnTheNextResume() {
        // Nothing but construction has run so far, so the invite code must be saved while the view
        // model is built, exactly once.
        assertEquals(listOf("RUN123"), savedCodes)

        // This is the view's first move to RESUMED; the host has been RESUMED since it was
        // created.
        view.lifecycle.currentState = Lifecycle.State.RESUMED
        // Before full screen, the state after the first resume keeps the more button hidden.
        assertEquals(false, viewModel.states.value!!.isMoreButtonVisible)

        // The web page's full-screen call is made straight on the handler, and isMaximized should
        // turn true without any lifecycle change.
        viewModel.webEventHandler.onEnterFullScreen()
        assertEquals(true, viewModel.isMaximized.value)

        // LifecycleRegistry emits no event when the state it is given equals the current one. The
        // view must therefore drop to STARTED first, so that setting RESUMED again delivers a new
        // resume.
        view.lifecycle.currentState = Lifecycle.State.STARTED
        view.lifecycle.currentState = Lifecycle.State.RESUMED
        // The new resume, coming after full screen, is what makes the more button visible.
        assertEquals(true, viewModel.states.value!!.isMoreButtonVisible)
    }
}
