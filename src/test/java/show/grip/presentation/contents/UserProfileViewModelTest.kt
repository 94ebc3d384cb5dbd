/*
 * Builds UserProfileViewModel with real use cases wired to Proxy fakes of MemberRepository and
 * InquiryRepository, then checks which LiveData it fills: for the id the member repository reports
 * as signed in, and for another id. The fakes report "me" as that id. So viewModel("me") must set
 * events and leave userIds null, while viewModel("u2") must publish "u2" and leave events null.
 */
package show.grip.presentation.contents

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.InquiryRepository
import app.data.MemberRepository
import app.model7.AuthUser
import app.usecase.UpdateProfileUseCase2
import app.usecase.UserNameUseCase
import app.usecase.UserProfileLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

/** The contents screen shows the signed-in user's own list for their own id, and another user's list otherwise. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProfileViewModelTest {

    /** An interface whose members answer by name from [answers]. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T {
        // Each member answers with a fixed value chosen by method name alone, whatever the
        // arguments are; overloads share one answer, and any member not named throws
        // UnsupportedOperationException.
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name] ?: throw UnsupportedOperationException(method.name)
        } as T
    }

    private fun viewModel(userId: String): UserProfileViewModel {
        // Both the observed user id and the fetched token say the signed-in user is "me".
        val members = fake<MemberRepository>(
            "observeMemberUserId" to Flowable.just("me"),
            "fetchMemberToken" to Flowable.just(AuthUser().copy(userId = "me")),
        )
        // Both inquiry members complete at once.
        val profiles = fake<InquiryRepository>(
            "observeInquiryList" to Completable.complete(),
            "submitInquiry" to Completable.complete(),
        )
        // goBack does nothing, so no navigation happens.
        val navigator = object : UserProfileViewModel.Navigator {
            override fun goBack() {}
        }
        return UserProfileViewModel(
            ApplicationProvider.getApplicationContext(), UserNameUseCase(members),
            UpdateProfileUseCase2(members, profiles), UserProfileLoader(members, profiles), navigator, userId,
        )
    }

    @Test
    fun theOwnIdSignalsTheOwnListAndAnotherIdIsPublished() {
        val own = viewModel("me")
        // The id comparison is delivered on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // An event is set for the own id.
        assertNotNull(own.events.value)
        assertNull(own.userIds.value)

        val other = viewModel("u2")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(other.events.value)
        // For another id, no event is set and the id itself is published.
        assertEquals("u2", other.userIds.value)
    }
}
