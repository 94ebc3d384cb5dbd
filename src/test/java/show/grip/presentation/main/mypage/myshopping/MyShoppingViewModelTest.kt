/*
 * Checks the reloads MyShoppingViewModel runs on pull-to-refresh and on profile-change events,
 * built from real use cases over quiet fakes. The inquiry repository's list call plays the profile
 * load and records "profile" when subscribed. The notification call records "shopping" when run,
 * so `loads` shows which loads ran and in what order. `toasts` captures the toast sink's messages,
 * and `profileShared` supplies the refresh events the view model reacts to.
 */
package show.grip.presentation.main.mypage.myshopping

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.data.InquiryRepository
import app.data.MemberRepository
import app.data.NotificationApi
import app.scheme.viewmodel.SelneNo
import app.usecase.BannerStatisticsUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ProfileLoader
import app.usecase.ProfileUseCase2
import app.usecase.ProfileUseCase5
import app.usecase.ShoppingUseCase
import app.usecase.ShoppingUseCase2
import app.usecase.UserNameUseCase
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.fake
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyShoppingViewModelTest {

    /**
     * Appended to by the fakes in the order their loads run; each run appends once.
     */
    private val loads = mutableListOf<String>()
    private val toasts = mutableListOf<CharSequence>()
    private val profileShared = ProfileSharedViewModel()

    private fun viewModel(profileLoad: Completable): MyShoppingViewModel {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Every call returns the same `profileLoad`, and doOnSubscribe marks each subscription, so
        // a second reload appends again.
        val profiles = quietFake<InquiryRepository>(
            "observeInquiryList" to { profileLoad.doOnSubscribe { loads += "profile" } },
        )
        val shopping = quietFake<NotificationApi>(
            "fetchNotifications" to { Completable.fromAction { loads += "shopping" } },
        )
        // The owner's lifecycle is created and never moved to another state.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        return MyShoppingViewModel(
            application,
            UserNameUseCase(quietFake<MemberRepository>()),
            ProfileUseCase2(profiles),
            ProfileUseCase5(profiles),
            ShoppingUseCase2(shopping),
            ShoppingUseCase(shopping),
            fake("toMessage" to { args -> (args[0] as Throwable).message }),
            ProfileLoader(profiles),
            BannerStatisticsUseCase(fake()),
            fake(),
            LoginStatusUseCase(fake()),
            object : SelneNo() {
                override fun handleUriString(uriString: String) = TODO()
                override fun handleUri(uri: Uri) = TODO()
                override fun handleIntent(intent: Intent) = TODO()
            },
            fake("showTopPrimaryToast" to { args -> toasts += args[0] as CharSequence }),
            fake(),
            profileShared,
            LifecycleHandle(owner, MutableLiveData()),
        )
    }

    @Test
    fun pullToRefreshReloadsTheProfileThenTheShoppingInfo() {
        val model = viewModel(Completable.complete()).bindingModel
        // The profile load is subscribed first. Once it ends, `loads` and `refreshing` tell
        // whether the shopping load followed.
        model.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("profile", "shopping"), loads)
        // The refreshing flag is cleared once the reload chain has ended.
        assertEquals(false, model.refreshing.value)
    }

    @Test
    fun aFailedProfileReloadSkipsTheShoppingInfoAndShowsTheError() {
        val model = viewModel(Completable.error(IllegalStateException("no profile"))).bindingModel
        model.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the profile load ran: its error stopped the chain before the shopping load, and the
        // message became the toast.
        assertEquals(listOf("profile"), loads)
        assertEquals(listOf<CharSequence>("no profile"), toasts)
        assertEquals(false, model.refreshing.value)
    }

    @Test
    fun aFailedReloadOnAProfileChangeShowsTheErrorAndLaterChangesStillReload() {
        viewModel(Completable.error(IllegalStateException("no profile")))
        // tryEmit pushes a refresh event into the shared flow, and the looper idle runs the reload
        // it triggers.
        profileShared.refreshEvents.tryEmit(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        profileShared.refreshEvents.tryEmit(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        // Each event triggers a fresh profile subscription, so the first failure did not end the
        // view model's subscription to the events.
        assertEquals(listOf("profile", "profile"), loads)
        assertEquals(listOf<CharSequence>("no profile", "no profile"), toasts)
    }
}
