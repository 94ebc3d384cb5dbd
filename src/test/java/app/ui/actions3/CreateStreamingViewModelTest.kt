/*
 * Builds a CreateStreamingViewModel through its factory, with every repository and API replaced by
 * a recording proxy. It then calls onReload to check the view model's input checks. The proxies
 * answer Rx calls with sources that never emit, so no remote step can finish, and only the view
 * model's own checks decide the alert text. Every proxied call name is added to calls. At the end
 * the test scans that list to prove updateLiveRoom was never asked for.
 */
package app.ui.actions3

import android.app.Application
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import api.contentqna.LiveBroadcastApi
import app.data.LiveRepository
import app.data.MainRepository
import app.main.navigation.AppContextHolder
import app.mapper.GalnoToPrepareMapper
import app.mapper.SellerTipMapper
import app.usecase.CreateLiveUseCase
import app.usecase.GalnoToFunction
import app.usecase.GalnoToUseCase6
import app.usecase.GetGalnoToUseCase
import app.usecase.GuideList
import app.usecase.GuideUseCase2
import app.usecase.UploadCoverUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import debugmenu.DebugMenu
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import nav.routing.ProductNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import punishment.PunishmentInput
import punishment.repository.PunishmentRepository
import show.grip.R
import show.grip.domain.model.LiveType
import show.grip.presentation.calletra.CalleTraSharedViewModel
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import upload.repository.impl.UploadRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateStreamingViewModelTest {

    /**
     * All proxies made by fake() write here in call order. JUnit creates a new test instance for
     * each test method, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    /** Answers every Rx call with a source that never emits and records the names of the calls. */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // Methods with any other return type, including Unit methods, get null.
            when (method.returnType) {
                Completable::class.java -> Completable.never()
                Single::class.java -> Single.never<Any>()
                Flowable::class.java -> Flowable.never<Any>()
                else -> null
            }
        } as T

    /** Start is refused with the title alert first and the cover alert next; no live is created. */
    @Test
    fun startNeedsATitleThenACoverBeforeCreating() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Set before the factory runs, so the holder already has a context when the view model is
        // built.
        AppContextHolder.context = application
        // These two proxies are passed to several use cases. Whichever use case calls them, the
        // call is recorded in the same calls list.
        val liveRepository = fake<LiveRepository>()
        val uploadRepository = fake<UploadRepository>()
        val viewModel = CreateStreamingViewModelFactory(
            application,
            CreateLiveUseCase(uploadRepository, liveRepository),
            UploadCoverUseCase(uploadRepository, liveRepository),
            GalnoToUseCase6(liveRepository),
            GuideList(fake<MainRepository>()),
            GuideUseCase2(fake<MainRepository>()),
            GetGalnoToUseCase(liveRepository),
            fake<ThrowableMessageMapper>(),
            object : DebugMenu {},
            GalnoToFunction(fake<LiveBroadcastApi>(), GalnoToPrepareMapper(SellerTipMapper())),
            PunishmentInput(fake<PunishmentRepository>()),
        ).create(
            CalleTraSharedViewModel(application),
            ProductSelectionSharedViewModel(application),
            SettingMapSharedViewModel(application),
            CommonBrabeLiaViewModel(),
            ProductNavigator(NavController(application)),
            LiveType.LIVE,
        )

        // No title is set yet, so the first check fails and the alert title is
        // label_inquiry_title_important.
        viewModel.onReload()
        assertEquals(
            application.getString(R.string.label_inquiry_title_important),
            viewModel.uiStateLiveData.value!!._commonAlertDialogTitleText,
        )

        // Setting a title passes the first check. With no cover chosen, the next alert is
        // exception_cover_required.
        viewModel.copyText("First live")
        viewModel.onReload()
        assertEquals(
            application.getString(R.string.exception_cover_required),
            viewModel.uiStateLiveData.value!!._commonAlertDialogTitleText,
        )
        // CreateLiveUseCase reaches the repository through updateLiveRoom. Its absence shows that
        // neither refused attempt got as far as creation.
        assertTrue(calls.none { it == "updateLiveRoom" })
    }
}
