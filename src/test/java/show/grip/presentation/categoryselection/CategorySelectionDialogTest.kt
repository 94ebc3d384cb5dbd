package show.grip.presentation.categoryselection

import android.view.View
import android.view.ViewGroup
import app.categoryselection.CategorySelectionAdapter
import app.model4.CountState
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model7.ContentCategoryEntry
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainScreenStart

/**
 * The category selection dialog (nothing in the build opens it, so the test shows it on the main screen with the
 * param its code reads) lists the categories the server's `content/category` answers; picking a category without
 * children hands it to the activity's shared view model and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CategorySelectionDialogTest {

    @Test
    fun aPickedCategoryIsHandedOn() {
        MainScreenStart.answers["GET /content/category"] = """{"list":[
            {"categorySeq":1,"categoryName":"Music","children":[{"categorySeq":11,"parentCategorySeq":1,"categoryName":"Jazz"}]},
            {"categorySeq":2,"categoryName":"Games","children":[]}]}"""
        val activity = MainScreenStart.launch()
        val picks = CopyOnWriteArrayList<Optional<ContentCategoryEntry>>()
        ViewModelProvider(activity)[CategorySelectionSharedViewModel::class.java].selectedCategory.subscribe { picks += it }
        val dialog = CategorySelectionDialogFragment().apply {
            arguments = bundleOf("param" to CategorySelectionDialogFragment.Param(null))
        }
        dialog.show(MainScreenStart.mainScreen(activity).childFragmentManager, null)

        // The list's rows as its adapter holds them (each row's text is its caption).
        fun rows(): List<CategorySelectionAdapter.Item> =
            (findList(dialog.view)?.adapter as CategorySelectionAdapter?)?.currentList.orEmpty()
        assertTrue(MainScreenStart.idleUntil { rows().size == 2 })
        assertEquals(listOf("Music", "Games"), rows().map { (it as CountState).caption.toString() })

        rows()[1].onClick()

        assertTrue(MainScreenStart.idleUntil { !dialog.isAdded })
        assertEquals(2L, picks.first().get().categorySeq)
    }

    private fun findList(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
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
