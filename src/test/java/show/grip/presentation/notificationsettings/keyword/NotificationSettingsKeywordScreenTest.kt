/*
 * Starts the main activity through MainScreenStart with answers keyed by method and path, and adds
 * the keyword screen straight into the content view. It then checks the screen's three server
 * calls: the list is shown, typing and pressing the action button sends a POST naming the keyword,
 * and clicking the second child of the bag chip sends a DELETE for seq 11. requests holds each
 * call the server saw as method, path, a space and then further text that includes the body, so
 * the checks match by prefix.
 */
package show.grip.presentation.notificationsettings.keyword

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainScreenStart

/**
 * The notification keyword screen (nothing in the program opens it), started on the main activity: it lists the
 * keywords of `user/keyword`, the add button posts the typed keyword and a chip's close button deletes its keyword.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsKeywordScreenTest {

    @Test
    fun listsTheKeywordsAndSendsAddAndRemove() {
        // The answers must be set before launch so the screen's first load finds them.
        MainScreenStart.answers["GET /user/keyword"] = """{"list":[{"keywordSeq":11,"keywordName":"bag"},{"keywordSeq":12,"keywordName":"hat"}]}"""
        MainScreenStart.answers["POST /user/keyword"] = """{"keywordSeq":13}"""
        MainScreenStart.answers["DELETE /user/keyword/11"] = "{}"
        val activity = MainScreenStart.launch()
        val screen = NotificationSettingsKeywordNavDestFragment()
        // commitNow attaches the screen at once, so requireView works right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The list arrives from the server off the main thread, so the test waits until both names
        // are on screen.
        assertTrue(MainScreenStart.idleUntil { texts(screen.requireView()).containsAll(listOf("bag", "hat")) })

        val field = (screen.requireBinding() as app.ui.binding.SearchListBinding)
        field.searchField.setText("shoes")
        field.actionButton.performClick()
        // The trailing space in the prefix keeps the path from matching a longer one; the body
        // must carry the typed name.
        assertTrue(MainScreenStart.idleUntil { MainScreenStart.requests.any { it.startsWith("POST /user/keyword ") && it.contains("\"keywordName\":\"shoes\"") } })

        // A chip row holds its keyword text and its close button.
        val rows = (0 until field.recyclerView.childCount).map { field.recyclerView.getChildAt(it) as ViewGroup }
        // Picks the row whose first child reads bag, so the DELETE path must use 11, bag's
        // keywordSeq from the list answer.
        rows.first { (it.getChildAt(0) as TextView).text == "bag" }.getChildAt(1).performClick()
        // The request list is the failure message, so a wrong path is visible in the output.
        assertTrue(MainScreenStart.requests.toString(),
            MainScreenStart.idleUntil { MainScreenStart.requests.any { it.startsWith("DELETE /user/keyword/11 ") } })
    }

    /**
     * Collects every TextView's text in depth-first order; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
