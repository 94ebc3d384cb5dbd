package show.grip.presentation.filtercontrol

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.SeekBarBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainScreenStart

/**
 * The filter control, started directly from a fragment of the running app (nothing in the build opens it): it lists
 * the filters from the selected one (the original), a picked filter shows its intensity bar, a drag hands the intensity to the parent's shared view model,
 * and a tap outside the list closes it.
 */
@RunWith(RobolectricTestRunner::class)
class FilterControlDialogTest {

    @Test
    fun theDialogListsTheFiltersAndHandsOnThePickedIntensity() {
        val activity = MainScreenStart.launch()
        val host: Fragment = activity.supportFragmentManager.fragments.first()
        val dialog = FilterControlDialogFragment.Factory.newInstance(FilterControlDialogFragment.Param("C1", null, null, null))
        dialog.show(host.childFragmentManager, null)
        assertTrue(MainScreenStart.idleUntil { dialog.isResumed })

        val binding = dialog.requireBinding() as SeekBarBinding
        val list = binding.recyclerView
        fun label(row: View) = ((row as ViewGroup).getChildAt(1) as TextView).text.toString()
        assertTrue(MainScreenStart.idleUntil { list.adapter?.itemCount == 10 && list.childCount > 2 })
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Original", "Pure", "Peach"), rows.take(3).map(::label))
        val row = rows[1]
        assertEquals(View.INVISIBLE, binding.seekBar.visibility)

        row.performClick()
        assertTrue(MainScreenStart.idleUntil { binding.seekBar.visibility == View.VISIBLE })

        shadowOf(binding.seekBar as SeekBar).onSeekBarChangeListener.onProgressChanged(binding.seekBar, 70, true)
        val shared by host.viewModels<FilterControlSharedViewModel>()
        assertTrue(MainScreenStart.idleUntil { shared.lutFilterSubject.value?.orElse(null)?.intensity == 70 })

        binding.root.performClick()
        assertTrue(MainScreenStart.idleUntil { !dialog.isAdded })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
