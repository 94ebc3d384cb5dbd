/*
 * Tests EditProfileViewModel and the theme picker with collaborators built by fake, where each
 * named method is answered by a lambda that receives the call's arguments. The shared repository
 * answers profile reads with stored and records each createInquiry call in updates. The api's name
 * lookup records the asked name and reports it as free. Tests call submitProfile, then pump the
 * main looper and check what the fakes captured, the toasts, and how often navigateBack ran.
 */
package show.grip.presentation.editprofle

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.InquiryRepository
import app.events.CallbackSink
import app.model7.Profile2
import app.neterror.ErrorMessageConverter
import app.profile.usecase.GetProfileV2
import app.usecase.ProfileByNameUseCase
import app.usecase.ProfileFunction
import app.usecase.ProfileUseCase4
import app.usecase.ProfileUseCase5
import app.usecase.ProfileUseCase6
import app.usecase.UpdateProfileUseCase
import app.usecase.UserProfileUseCase
import app.usecase.UserUseCase
import co.dalleno.common.type.UserType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile3.ProfileApi
import show.grip.data.api.apis.CheckUserNameModifiableResponse
import show.grip.data.api.apis.GetUniqueUserNameResponse
import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import testing.fake

/** A nickname typed into the influencer form is checked for being free and then sent, alone, in the profile update. */
@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Emitted by the fake's clearInquiryCache, so it is the profile the ViewModel has loaded
     * before any edit.
     */
    private val stored = Profile2(
        "u1", "alice", "al", "", "hi", false, false, UserType.CONSUMER, 0, 0, 0, 0, false, null, null, false, false,
        false, null, null, null, null, null, null, null, emptyList(), emptyList(), emptyList(), emptyList(), null,
        false, 0, null, 0, emptyList(), null,
    )

    /**
     * First argument of each getUniqueUserName call, that is, each nickname checked for being
     * free.
     */
    private val namesAsked = mutableListOf<Any?>()
    /**
     * Each createInquiry call's full argument list, kept in order so the test can see which update
     * fields were set and which were left null.
     */
    private val updates = mutableListOf<List<Any?>>()
    private var closed = 0

    private val repository = fake<InquiryRepository>(
        "clearInquiryCache" to { Flowable.just<Any>(stored) },
        "submitInquiry" to { Completable.complete() },
        "createInquiry" to { args -> updates += args.toList(); Completable.complete() },
    )

    /**
     * The modifiable check always gets the same fixed response, and every uniqueness lookup
     * answers true, so the nickname is never refused.
     */
    private val api = ProfileApi(
        fake<data.profile.remote.ProfileApi>(
            "checkUserNameModifiable" to { CheckUserNameModifiableResponse(30, 0) },
            "getUniqueUserName" to { args -> namesAsked += args[0]; GetUniqueUserNameResponse(true) },
        ),
        GetProfileV2(fake()),
    )

    /**
     * Built for every test, with navigateBack counting into closed; the failing test builds its
     * own instance but shares the same counter.
     */
    private val viewModel = EditProfileViewModel(
        application, ProfileUseCase5(repository), UserProfileUseCase(repository), ProfileByNameUseCase(api),
        ProfileUseCase6(api), UpdateProfileUseCase(repository, fake()), fake(), fake(), UserUseCase(fake()), fake(),
        fake<EditProfileViewModel.EditProfileNavigator>("navigateBack" to { closed++ }),
        ProfileThemeSharedViewModel(application), SettingMapSharedViewModel(application), "u1",
    )

    @Test
    fun savingAnEditedNicknameChecksItAndSendsIt() {
        // Pushes "bob" into the relay returned by vm.emailTarget(), which the assertions below
        // show reaches both the uniqueness check and the update.
        viewModel.vm.emailTarget().accept("bob")
        viewModel.submitProfile()
        // Polls at most 200 times with 10 ms sleeps, because the submit chain finishes off the
        // main thread. return@repeat only ends the current pass, so the later passes still idle
        // but skip the sleep once closed is set.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (closed > 0) return@repeat
            Thread.sleep(10)
        }

        assertEquals(listOf<Any?>("bob"), namesAsked)
        // One update whose first argument is "bob" and whose five other arguments are null, so
        // only the nickname is sent.
        assertEquals(listOf(listOf<Any?>("bob", null, null, null, null, null)), updates)
        assertEquals(1, closed)
    }

    @Test
    fun submittingWhenTheProfileCannotBeReadShowsTheErrorToast() {
        val toasts = mutableListOf<String>()
        // Every profile read fails with an IOException whose message is "offline".
        val offline = fake<InquiryRepository>(
            "clearInquiryCache" to { Flowable.error<Any>(IOException("offline")) },
            "submitInquiry" to { Completable.complete() },
        )
        // The error converter returns the throwable's own message, so the expected toast text is
        // exactly "offline".
        val failing = EditProfileViewModel(
            application, ProfileUseCase5(offline), UserProfileUseCase(offline), ProfileByNameUseCase(api),
            ProfileUseCase6(api), UpdateProfileUseCase(offline, fake()),
            fake<ErrorMessageConverter>("getErrorMessage" to { args -> (args[0] as Throwable).message }), fake(),
            UserUseCase(fake()), fake<CallbackSink>("showTopPrimaryToast" to { args -> toasts += args[0] as String; Unit }),
            fake<EditProfileViewModel.EditProfileNavigator>("navigateBack" to { closed++ }),
            ProfileThemeSharedViewModel(application), SettingMapSharedViewModel(application), "u1",
        )
        // Lets construction-time work, including any toast from the failed initial read, finish
        // first; before then marks where the submit's toasts begin.
        shadowOf(Looper.getMainLooper()).idle()
        val before = toasts.size

        failing.submitProfile()
        shadowOf(Looper.getMainLooper()).idle()

        // drop(before) keeps only toasts added by submitProfile, and the single one must be the
        // converted error.
        assertEquals(listOf("offline"), toasts.drop(before))
        // A failed read must not navigate back; closed is a fresh field for each test instance, so
        // it starts at 0 here.
        assertEquals(0, closed)
    }

    @Test
    fun aRefreshOfTheSharedThemeViewModelReloadsThePickersThemes() {
        var loads = 0
        // Each observeInquiryEnabled call counts as one theme load.
        val themes = fake<InquiryRepository>(
            "observeInquiryEnabled" to { loads++; Completable.complete() },
            "observeInquiryFlow" to { Flowable.just<Any>(emptyList<Any>()) },
        )
        val shared = ProfileThemeSharedViewModel(application)
        // Kept only for its side effect of connecting to shared; the instance itself is never used
        // again.
        ProfileThemeSelectViewModel(application, ProfileFunction(themes), ProfileUseCase4(themes), fake(), fake(), fake(), shared)

        shared.refresh()

        // Two counted loads: the picker's own load when it is constructed, plus the one that
        // shared.refresh() causes.
        assertEquals(2, loads)
    }
}
