package show.grip.presentation.settings

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.autoplay.AutoPlayOnData
import app.autoplay.domain.AutoPlayGate
import app.autoplay.domain.ToggleAutoPlayOnData
import app.data.MemberRepository
import app.sns.auth.SnsAuth
import autoplay.AutoPlayLogData
import app.sync.BatchSender
import app.usecase.ProfileUseCase5
import app.usecase.UserNameUseCase
import device.DeviceInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import punishment.PunishmentInput
import servicecode.ChangeServiceCodeUseCase
import servicecode.GetServiceCode
import show.grip.R
import usecase.LogoutUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {

    /** An interface whose members answer by name from [answers]; the view model calls no other here. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T {
        // Each member answers with the fixed object stored under its name, and the same object is
        // returned on every call. Any other method throws UnsupportedOperationException, including
        // toString, equals and hashCode, since a proxy routes those through the handler too. A
        // fake() with no answers throws on every call.
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name] ?: throw UnsupportedOperationException(method.name)
        } as T
    }

    /**
     * One instance is handed to both AutoPlayGate and ToggleAutoPlayOnData. Writes through
     * setOnline and reads through getQueue therefore meet in the same `on` flow.
     */
    private class AutoPlaySetting : BatchSender {
        val on = MutableStateFlow(false)
        override fun setOnline(online: Boolean) { on.value = online }
        override suspend fun sendBatch(entries: ArrayList<AutoPlayLogData>) = TODO()
        override suspend fun retryBatch(entries: ArrayList<AutoPlayLogData>) = TODO()
        override fun getQueue() = on
    }

    @Test
    fun theLogOutLineSignsTheMemberOutThenLeavesTheScreenThroughTheNavigator() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var logouts = 0
        // Completable.fromAction runs its action on each subscription, so `logouts` counts how
        // many times the logout was subscribed.
        val members = fake<MemberRepository>("logoutMember" to Completable.fromAction { logouts++ }, "observeMemberUserId" to Flowable.just("user-1"))
        val setting = AutoPlaySetting()
        val autoPlay = AutoPlayOnData().apply {
            isAutoPlayEnabled = AutoPlayGate(fake(), setting)
            toggleAutoPlayOnData = ToggleAutoPlayOnData(setting)
        }
        val serviceCodes = fake<servicecode.ServiceCodeSource>("serviceCodeFlow" to Flowable.just("SHOW"))
        val navigator = SettingsNavigatorViewModel(app)
        val vm = SettingsViewModel(
            app, fake<DeviceInfo>("versionName" to "1.2.3", "getGripAppVersionCode" to 123L), autoPlay, SnsAuth(),
            LogoutUseCase(members), UserNameUseCase(members), fake(), GetServiceCode(serviceCodes),
            ChangeServiceCodeUseCase(serviceCodes), ProfileUseCase5(fake("clearInquiryCache" to Flowable.empty<Any>())), PunishmentInput(fake()), fake(), navigator,
        )
        // Every value the loading LiveData delivers, in order.
        val loading = mutableListOf<Any?>()
        vm.contentLoading().observeForever { loading += it }
        val leaves = mutableListOf<Any>()
        navigator.logoutEvent.observeForever { leaves += it }

        // The binding's subtitle click; the SNS sign-outs (their members unset here) fail alone and are skipped.
        vm.onSubtitleClick()
        // Polls up to 200 times with 10 ms sleeps, about two seconds. Real time passes between
        // idles, so work not running on the main looper can finish, and each idle then delivers
        // what it posted to the main thread.
        var waited = 0
        while (leaves.isEmpty() && waited++ < 200) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(1, logouts)
        assertEquals(1, leaves.size)
        // The progress is shown once and hidden once around the logout.
        assertEquals(listOf<Any?>(true, false), loading)
    }

    @Test
    fun autoPlayThatIsOnShowsTheOnTitleAndItsSummary() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val members = fake<MemberRepository>("logoutMember" to Completable.complete(), "observeMemberUserId" to Flowable.just("user-1"))
        // Auto-play is on before the view model is built, so its first read already sees true.
        val setting = AutoPlaySetting().apply { on.value = true }
        val autoPlay = AutoPlayOnData().apply {
            isAutoPlayEnabled = AutoPlayGate(fake(), setting)
            toggleAutoPlayOnData = ToggleAutoPlayOnData(setting)
        }
        val serviceCodes = fake<servicecode.ServiceCodeSource>("serviceCodeFlow" to Flowable.just("SHOW"))
        val vm = SettingsViewModel(
            app, fake<DeviceInfo>("versionName" to "1.2.3", "getGripAppVersionCode" to 123L), autoPlay, SnsAuth(),
            LogoutUseCase(members), UserNameUseCase(members), fake(), GetServiceCode(serviceCodes),
            ChangeServiceCodeUseCase(serviceCodes), ProfileUseCase5(fake("clearInquiryCache" to Flowable.empty<Any>())), PunishmentInput(fake()), fake(), SettingsNavigatorViewModel(app),
        )
        // Both LiveData are observed so they hold values once the main looper has been idled.
        vm.getAutoPlaySwitchTitle().observeForever { }
        vm.autoPlaySwitchSummary.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.settings_auto_play_on), vm.getAutoPlaySwitchTitle().value)
        assertEquals(app.getString(R.string.settings_auto_play_summary), vm.autoPlaySwitchSummary.value)
    }
}
