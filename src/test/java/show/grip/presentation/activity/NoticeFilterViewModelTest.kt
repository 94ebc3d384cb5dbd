/*
 * Checks that NoticeFilterViewModel restores the selected category tab from the SavedStateHandle
 * key userSelectedNoticeCategory. A first instance supplies the category list, and a second one is
 * built with the third category stored. The selected position of the second instance must come
 * back as 2.
 */
package show.grip.presentation.activity

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.MemberRepository
import app.model7.AuthUser
import app.usecase.UserInfoFlowUseCase
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.fake
import testing.quietFake

/** The notification screen's category tabs: which category tab is selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeFilterViewModelTest {

    /**
     * fetchMemberToken answers with one default AuthUser through Flowable.just, so the user-info
     * flow emits a single value and completes.
     */
    private fun categoryState(saved: SavedStateHandle) = NoticeFilterViewModel(
        ApplicationProvider.getApplicationContext(),
        UserInfoFlowUseCase(quietFake<MemberRepository>("fetchMemberToken" to { Flowable.just(AuthUser()) })),
        fake("logClick" to { Unit }), fake(), saved,
    ).categoryState

    /**
     * Observes forever to make the LiveData active, then idles the main looper every 10 ms until a
     * value arrives or 5 s pass; it returns null on timeout.
     */
    private fun <T> LiveData<T>.shown(): T? {
        observeForever {}
        val deadline = System.currentTimeMillis() + 5_000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    /** A category chosen before the screen was recreated is still the selected tab. */
    @Test
    fun aRestoredCategoryStaysSelected() {
        // The category comes from the built list so the saved value can match one of its entries.
        val orders = categoryState(SavedStateHandle()).categoryItems.shown()!![2].noticeCategory
        val state = categoryState(SavedStateHandle(mapOf("userSelectedNoticeCategory" to orders)))
        assertEquals(2, state.selectedTabPosition.shown())
    }
}
