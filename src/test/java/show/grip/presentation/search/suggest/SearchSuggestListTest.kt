package show.grip.presentation.search.suggest

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import testing.AppRun

/** Typing in search (opened from the Discover page's title bar) lists the server's suggestions for the text, laid out as rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchSuggestListTest {

    /**
     * Depth first, with each fragment listed before the fragments of its child manager. Nested
     * screens are therefore included.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Keeps only views that are shown, meaning attached with every ancestor visible. The walk
     * still descends into hidden groups, but their children fail isShown and drop out.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root) && root.isShown) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList())

    @Test
    fun typedTextListsTheServersSuggestionsAsLaidOutRows() {
        // Errors the app's streams report (the RxJava error handler logs them).
        val errors = CopyOnWriteArrayList<Throwable>()
        // Keeps every throwable passed to any Timber log call. Trees are planted process-wide, so
        // this one is uprooted before the final check.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (t != null) errors += t }
        }
        Timber.plant(tree)
        // The suggest route answers every query with the same two words, whatever the text.
        standIn.routes["GET /search/suggest"] = { _ -> """{"list":[{"suggest":"dress shirt"},{"suggest":"dress shoes"}]}""" }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }
        // Opens search. The second of idling afterwards lets the search screen come up before its
        // editor is looked up.
        discover.requireView().findViewById<ImageView>(R.id.left_button).performClick()
        AppRun.idleFor(1000)

        // single() also asserts that exactly one EditText is shown at this point.
        views(activity.window.decorView, EditText::class.java).single().setText("dress")

        // Only rows with a non-zero size count, so a row that exists but has not been laid out yet
        // is not accepted.
        fun suggestionRows() = fragments(activity.supportFragmentManager).filterIsInstance<SearchSuggestFragment>()
            .flatMap { f -> f.view?.let { views(it, TextView::class.java) }.orEmpty() }
            .filter { it.text.toString() in setOf("dress shirt", "dress shoes") && it.width > 0 && it.height > 0 }
        assertTrue(AppRun.idleUntil { suggestionRows().map { it.text.toString() }.toSet() == setOf("dress shirt", "dress shoes") })
        // startsWith lets other parameters follow the query.
        assertTrue(AppRun.idleUntil { standIn.requests.any { it.startsWith("GET /search/suggest?query=dress") } })
        // The load's end hides the progress.
        val progress = { fragments(activity.supportFragmentManager).filterIsInstance<SearchSuggestFragment>().single().requireView()
            .let { views(it, androidx.core.widget.ContentLoadingProgressBar::class.java) } }
        // Once the bar hides it is no longer shown, so views() drops it and the list becomes
        // empty.
        assertTrue(AppRun.idleUntil { progress().isEmpty() })
        Timber.uproot(tree)
        // The load's end reached the progress on the main thread.
        assertEquals(emptyList<String>(), errors.mapNotNull { generateSequence(it) { e -> e.cause }.firstOrNull { e -> "background thread" in e.message.orEmpty() }?.message })
    }

    @Test
    fun aTappedSuggestionIsSearched() {
        standIn.routes["GET /search/suggest"] = { _ -> """{"list":[{"suggest":"dress shirt"},{"suggest":"dress shoes"}]}""" }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }
        discover.requireView().findViewById<ImageView>(R.id.left_button).performClick()
        AppRun.idleFor(1000)
        val editor = views(activity.window.decorView, EditText::class.java).single()
        editor.setText("dress")
        val window = activity.window.decorView
        // Returns null when no row, or more than one row, shows "dress shirt" with a size.
        fun row() = fragments(activity.supportFragmentManager).filterIsInstance<SearchSuggestFragment>()
            .flatMap { f -> f.view?.let { views(it, TextView::class.java) }.orEmpty() }
            .singleOrNull { it.text.toString() == "dress shirt" && it.width > 0 && it.height > 0 }
        // Drawn frame by frame until the pager has brought the suggest page on screen and stopped
        // moving it (a tap on a moving pager only stops it).
        var lastX = -1
        // Each round draws the whole window into a bitmap and reads the row's x in the window, or
        // -1 when there is none. It passes only when x is inside the window and equal to the
        // previous round's value. For example, 540 followed by 540 passes. Because lastX starts at
        // -1, the first round can never pass.
        assertTrue(AppRun.idleUntil {
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            val x = row()?.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[0] } ?: -1
            (x in 0 until window.width && x == lastX).also { lastX = x }
        })

        AppRun.tap(activity, row()!!)

        // The picked word goes into the search box and is searched.
        assertTrue(AppRun.idleUntil { editor.text.toString() == "dress shirt" })
        // Any single-word search path with /v2 is accepted, and the space in the query may be
        // encoded as %20 or +.
        assertTrue(AppRun.idleUntil { standIn.requests.any { it.matches(Regex("GET /search/\\w+/v2\\?query=dress(%20|\\+)shirt.*")) } })
    }

    /**
     * One server serves the whole class. Its routes map outlives each test, so a route set by an
     * earlier test stays in place.
     */
    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
