/*
 * Builds the filter-tab state of NoticeFilterViewModel2 for the Broadcasts category and checks
 * which tab position is selected. It does this first with an empty SavedStateHandle and then with
 * a filter stored under userSelectedNoticeFilter. The shown() helper pumps the main looper until
 * the LiveData holds a value, so values the view model posts can be read.
 */
package show.grip.presentation.activity

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.NoticeCategory
import testing.fake

/** The Broadcasts category's filter tabs: which filter tab is selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeFilterViewModel2Test {

    /**
     * A lifecycle owner whose registry is never moved in this test; it only gives LifecycleHandle
     * an owner.
     */
    private val host = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    /**
     * Each call builds a new view model, so the restore test runs on a fresh instance that carries
     * over only the saved handle.
     */
    private fun filterTabs(saved: SavedStateHandle) = NoticeFilterViewModel2(
        ApplicationProvider.getApplicationContext(), fake(), fake("logClick" to { Unit }), fake(),
        LifecycleHandle(host, MutableLiveData()), saved, NoticeCategory("Broadcasts", "broadcasting", null, null, "", null),
    ).filterTabs

    /**
     * Observing forever makes the LiveData active; the loop then idles the main looper every 10 ms
     * for up to 5 s and returns null if no value came.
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

    /** With nothing chosen yet the first filter tab is selected, the one the filter row marks. */
    @Test
    fun withNothingChosenTheFirstFilterTabIsSelected() {
        val tabs = filterTabs(SavedStateHandle())
        // The first entry of the filter list must report itself enabled, matching selected
        // position 0 below.
        assertEquals(true, tabs.filterList.shown()!![0].isEnabled())
        assertEquals(0, tabs.selectedTabPosition.shown())
    }

    /** A filter chosen before the screen was recreated is still the selected tab. */
    @Test
    fun aRestoredFilterStaysSelected() {
        // The filter is taken from a first instance's list so the saved value can match an entry
        // of that list; position 2 is then expected to be selected.
        val live = filterTabs(SavedStateHandle()).filterList.shown()!![2].noticeFilter
        val tabs = filterTabs(SavedStateHandle(mapOf("userSelectedNoticeFilter" to live)))
        assertEquals(2, tabs.selectedTabPosition.shown())
    }
}
