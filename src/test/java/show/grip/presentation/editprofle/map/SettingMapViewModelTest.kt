/*
 * Checks that a setLocation web callback received by SettingMapViewModel reaches both shared view
 * models only once its view is resumed. The ViewModel is built from real lightweight collaborators
 * and quiet fakes. Its lifecycle comes from a LifecycleHandle over two owners whose states the
 * test sets by hand. The JSON goes into outputs.webCallbackMessages, and the test checks delivery
 * both before and after the view owner moves from CREATED to RESUMED. No looper pumping is done,
 * so delivery must follow from the lifecycle change itself.
 */
package show.grip.presentation.editprofle.map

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
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.WebDestinationLoader
import app.user3.MyUserManager
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel
import di.NavigateMainBrowserParser
import di.StreamingParser
import functional.adapters.Sharer
import invite.usecase.CreateInviteOneLinkUrl
import java.util.Optional
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.Location
import show.grip.domain.model.MapParam
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import testing.fake
import testing.quietFake
import tokens.TokenSaver

/** The map setting page's SET_LOCATION callback reaches the screens waiting for the chosen place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingMapViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Minimal LifecycleOwner; setting currentState on its LifecycleRegistry dispatches the
     * matching events to observers right away on the calling thread.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /**
     * Only view is later moved to RESUMED, so the held delivery this test checks depends on the
     * view owner's state while host stays resumed throughout.
     */
    private val host = Owner().apply { lifecycle.currentState = Lifecycle.State.RESUMED }
    private val view = Owner().apply { lifecycle.currentState = Lifecycle.State.CREATED }

    private val member = quietFake<MemberRepository>()
    /**
     * Its locationState emits Optional<Location> values, and the test records every one to check
     * both the count and the content.
     */
    private val shared = SettingMapSharedViewModel(application)
    /**
     * Its mapSelectionState holds the last chosen Location and starts out null.
     */
    private val profileShared = ProfileSettingMapSharedViewModel()

    private val viewModel = SettingMapViewModel(
        application = application,
        getAuthUserId = UserNameUseCase(member),
        isLoggedIn = LoginStatusUseCase(member),
        getWebDestination = WebDestinationLoader(quietFake<ContentFeedApi>(), quietFake<SubscriptionApi>()),
        parseWebCallbackData = WebCallbackDispatcher(),
        webFlowManager = WebFlowManager(),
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
            // accessToken is a flow that never emits and ends only when cancelled, so any token
            // wait inside the ViewModel stays suspended rather than completing.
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
        settingMapSharedViewModel = shared,
        profileSettingMapSharedViewModel = profileShared,
        lifecycleHandle = LifecycleHandle(host, MutableLiveData<LifecycleOwner>(view)),
        savedStateHandle = SavedStateHandle(),
        mapParam = MapParam(null, null, true, true, false, null, null, null, null),
    )

    @Test
    fun theChosenPlaceIsHandedOnOnceTheScreenIsResumed() {
        val chosen = mutableListOf<Optional<Location>>()
        shared.locationState.subscribe { chosen += it }

        // The JSON's field order differs from Location's constructor order; the expected value
        // below maps each key to its parameter position.
        viewModel.outputs.webCallbackMessages.accept(
            """{"method":"setLocation","param":{"latitude":37.5,"longitude":127.0,"address":"addr","roadAddress":"road",
               "shortAddress":"short","longAddress":"long","address1Depth":"d1","address2Depth":"d2","address3Depth":"d3",
               "addressDetail":"detail"}}"""
        )
        // Held while the screen is not resumed.
        assertEquals(emptyList<Optional<Location>>(), chosen)
        // Nothing reaches either shared view model while view is only CREATED.
        assertNull(profileShared.mapSelectionState.value)

        // Moving to RESUMED releases the held location synchronously, which is why the assertions
        // below need no looper idle.
        view.lifecycle.currentState = Lifecycle.State.RESUMED

        // Constructor order is latitude, longitude, address, longAddress, shortAddress,
        // roadAddress, addressDetail, then the three depths. For example, "long" goes in the
        // fourth place even though roadAddress comes earlier in the JSON.
        val place = Location(37.5, 127.0, "addr", "long", "short", "road", "detail", "d1", "d2", "d3")
        // Exactly one emission, so the held location is delivered once and not repeated.
        assertEquals(listOf(Optional.of(place)), chosen)
        assertEquals(place, profileShared.mapSelectionState.value)
    }
}
