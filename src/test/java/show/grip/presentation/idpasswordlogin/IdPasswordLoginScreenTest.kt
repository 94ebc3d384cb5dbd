package show.grip.presentation.idpasswordlogin

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.presentation.shared.view.TitleBar
import testing.AppRun

@RunWith(RobolectricTestRunner::class)
class IdPasswordLoginScreenTest {

    /**
     * Lists every fragment depth first, each parent before its children, so dialogs and screens
     * hosted inside other fragments are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Sign-in dialog → "Sign in with ID and password": the screen shows its title, field hints, submit text and help link. */
    @Test
    fun theIdPasswordScreenTellsWhatToFill() {
        val activity = AppRun.launch()
        activity.schemeViewModel.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("gripshow://login")))
        // The lookup is a function so that each poll searches again; the dialog may not exist, or
        // may have no view yet, on earlier polls.
        fun dialog() = fragments(activity.supportFragmentManager).filterIsInstance<AlmeLiaDialogFragment>().firstOrNull()?.view
        assertTrue(AppRun.idleUntil { dialog() != null })
        // The dialog's label button is the way from the sign-in dialog to the ID and password
        // screen.
        dialog()!!.findViewById<View>(R.id.label_button).performClick()
        fun screen() = fragments(activity.supportFragmentManager).filterIsInstance<IdPasswordLoginNavDestFragment>().firstOrNull()?.view
        // The wait ends only once the screen is shown and laid out with a non-zero width, not
        // merely once its fragment exists.
        assertTrue(AppRun.idleUntil { screen()?.let { it.isShown && it.width > 0 } == true })

        val views = views(screen()!!)
        val titleBar = views.filterIsInstance<TitleBar>().single()
        assertTrue(AppRun.idleUntil { AppRun.texts(titleBar).contains("Sign in with ID and password") })
        // Only edit texts that are shown and laid out count, taken in view-tree order. Their hints
        // must be exactly ID followed by Password.
        assertTrue(AppRun.idleUntil { views.filterIsInstance<EditText>().filter { it.isShown && it.width > 0 }.map { it.hint?.toString() } == listOf("ID", "Password") })
        val texts = listOf("Sign in", "Having trouble signing in?")
        assertTrue(AppRun.idleUntil { AppRun.texts(screen()!!).containsAll(texts) })
        // Every text view carrying the submit or help text must have a non-zero width and height,
        // so none of them is collapsed.
        assertTrue(AppRun.idleUntil { views.filterIsInstance<TextView>().filter { it.text.toString() in texts }.all { it.width > 0 && it.height > 0 } })
    }

    /**
     * Flattens the tree in pre-order: the view itself, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    companion object {
        private lateinit var standIn: AppRun.StandIn

        @BeforeClass
        @JvmStatic
        fun startServer() { standIn = AppRun.startServer() }

        @AfterClass
        @JvmStatic
        fun stopServer() = standIn.stop()
    }
}
