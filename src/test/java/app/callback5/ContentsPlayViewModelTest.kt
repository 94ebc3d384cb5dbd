/*
 * Builds ContentsPlayViewModel with one previous content, the opened content and one loaded page,
 * then reads the referrer out of each fragment it produces. The opened content keeps the entry
 * referrer it was opened with. The previous and loaded contents each get a Swipe referrer carrying
 * that content's own key.
 */
package app.callback5

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.content.mapping.ContentFragmentArgs
import app.usecase.LoadMoreUseCase
import app.usecase.UserNameUseCase
import co.dalleno.common.grip.logger.model.PageLogReferrer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import testing.fake
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentsPlayViewModelTest {

    /** A promotion opened after one it followed: only the pages other than the opened content are logged as swipes. */
    @Test
    fun theOpenedContentKeepsItsReferrerAfterPreviousContents() {
        val previous = ContentKeyWithCover("clip-1", ContentType.VIDEO_CLIP, "cover")
        val opened = ContentKeyWithCover("live-1", ContentType.VIDEO_LIVE, "cover")
        val next = ContentKeyWithCover("clip-2", ContentType.VIDEO_CLIP, "cover")
        // The use case emits one list holding only the next content, and fetch completes at once
        // without loading anything.
        val pages = object : LoadMoreUseCase<Unit, ContentKeyWithCover>() {
            override fun observe(param: Unit) = Flowable.just(listOf(next))
            override fun fetch(param: Unit, isNew: Boolean): Completable = Completable.complete()
        }
        // A lifecycle owner built only so a LifecycleHandle can be constructed.
        val host = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry(this)
        }
        val entry = PageLogReferrer.Page("discover", null)
        val vm = ContentsPlayViewModel(
            ApplicationProvider.getApplicationContext(), fake(), UserNameUseCase(quietFake()), fake(), pages, fake(),
            LifecycleHandle(host, MutableLiveData()), SavedStateHandle(), opened, entry, 0, null, listOf(previous),
        )
        val fragments = vm.playState.fragmentsLiveData
        // observeForever keeps the LiveData active, so its value is computed without a lifecycle.
        fragments.observeForever {}
        // The loaded list is taken after 500 ms without change.
        Thread.sleep(800)
        // After the wait, idling the main looper delivers the pending list.
        shadowOf(Looper.getMainLooper()).idle()

        // Each page's fragment is created and its arguments are read back through
        // ContentFragmentArgs to get the referrer it was given.
        val referrers = fragments.value!!.map { ContentFragmentArgs.fromBundle(it.createFragment().requireArguments()).contentParam.referrer }
        // Expected order: previous content, opened content, loaded page.
        assertEquals(listOf(PageLogReferrer.Swipe("clip-1"), entry, PageLogReferrer.Swipe("clip-2")), referrers)
    }
}
