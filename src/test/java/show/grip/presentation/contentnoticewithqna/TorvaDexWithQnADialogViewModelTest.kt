/*
 * Checks that the Q&A dialog's view model ends its loading when the Q&A call fails. The test
 * builds the view model from quietFake collaborators, where the only scripted call,
 * observeViewingSession, returns a Completable that errors with an IOException. Its arguments come
 * through a SavedStateHandle. It then drains the main looper and reads the lifecycle value of
 * viewState.
 */
package show.grip.presentation.contentnoticewithqna

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.ContentViewingApi
import app.data.LiveRepository
import app.data.PlaylistQueryApi
import app.data.SearchApi
import app.data.UserRepository
import usecase.ContentQnAUseCase
import app.usecase.ContentRepositories
import app.usecase.ContentStreamMapper
import app.usecase.GetContentQnAUseCase
import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ContentViewingType
import testing.fake
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorvaDexWithQnADialogViewModelTest {

    /** The Q&A fails to load: the dialog's loading indicator goes off again. */
    @Test
    fun aFailedQnALoadEndsTheLoading() {
        // This qna fake is passed to both GetContentQnAUseCase and ContentQnAUseCase, so either of
        // them that calls observeViewingSession gets the same error.
        val qna = quietFake<ContentViewingApi>("observeViewingSession" to { Completable.error(IOException("offline")) })
        val users = quietFake<UserRepository>()
        val lives = quietFake<LiveRepository>()
        val vods = quietFake<SearchApi>()
        // The users, lives and vods fakes are shared between ContentStreamMapper and
        // ContentRepositories. The fake("toMessage") argument turns the error into the text
        // "offline".
        val viewModel = TorvaDexWithQnADialogViewModel(
            ApplicationProvider.getApplicationContext(),
            ContentStreamMapper(users, lives, vods, quietFake<PlaylistQueryApi>()),
            GetContentQnAUseCase(qna),
            ContentQnAUseCase(qna),
            ContentRepositories(users, lives, vods),
            fake("toMessage" to { "offline" }),
            SavedStateHandle(mapOf(
                "contentId" to "c1", "contentOwnerId" to "u1", "viewerId" to "u2", "contentViewingType" to ContentViewingType.CLIP,
                "isShowQnA" to true, "isShowTips" to false, "tipSeq" to 0L,
            )),
        )
        // Running everything queued on the main looper lets the failed call's result reach
        // viewState before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.viewState.lifecycle.value)
    }
}
