/*
 * Runs the real MainActivity under Robolectric against a local HttpServer that answers only the
 * launch PATCH and the logout PUT, and checks tab switching, links passed as intent data, the
 * sign-in dialog's buttons and logging out. start builds the launch intent, sets a fixed
 * ANDROID_ID and waits until the main tab's view exists; every later step polls with idleUntil,
 * while fragments, find and texts walk the fragment and view trees to reach what is asserted on.
 * The companion's volatile fields are shared with the server's threads: launchUser shapes the
 * launch answer, while launchAppVersion and loggedOut record what the app sent.
 */
package show.grip.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import co.dalleno.common.toast.top.primary.view.CommonTopPrimaryToastFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.main.mypage.MyPageFragment
import show.grip.presentation.mainnav.MainNavFragment
import java.net.InetSocketAddress

/**
 * The main screen as a user meets it, started as AppStartTest starts the app (a loopback stand-in for the grip
 * server): its tab row, the links it is started with and the sign-in dialog's choices.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Polls condition, idling the main looper and sleeping 20 ms between tries, for up to 30
     * seconds; it never fails on timeout, so callers assert afterwards. The final idle runs even
     * after success, flushing work posted by the step that satisfied the condition.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the launcher activity (with [link] as its intent's data, as Android hands a link on) up to its main tab. */
    private fun start(link: String? = null): MainActivity {
        val context = ApplicationProvider.getApplicationContext<App>()
        // Gives the device a known ANDROID_ID before the activity is built.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The !! fails if the package has no launcher activity; NEW_TASK is added as for a start
        // from outside an activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // setAction returns the same intent, so the data is set on it; with no link the plain
        // launcher intent is used.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The activity is returned once the main tab's view exists, or after the 30-second limit
        // runs out.
        idleUntil { find<MainTabNavDestFragment>(activity.supportFragmentManager)?.view != null }
        return activity
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first match in the depth-first order of fragments, or null when none matches.
     */
    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = fragments(manager).filterIsInstance<T>().firstOrNull()

    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment).navController

    /**
     * Collects the text of every TextView below view in child order; Button extends TextView, so
     * button labels are included, while other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTabTapShowsItsPage() {
        val activity = start()
        val mainTab = find<MainTabNavDestFragment>(activity.supportFragmentManager)!!
        val tabRow = mainTab.requireView().findViewById<ViewGroup>(R.id.main_tab_list)
        val pager = mainTab.requireView().findViewById<ViewPager>(R.id.main_tab_pager)

        // Child index 1 of the tab row maps to pager page 1, as index 4 maps to page 4 below.
        tabRow.getChildAt(1).performClick()
        idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)

        // My page shows its page (its pager binds layout transitions).
        tabRow.getChildAt(4).performClick()
        // MyPageFragment is searched for under the main tab's own child manager.
        idleUntil { find<MyPageFragment>(mainTab.childFragmentManager)?.view != null }
        assertEquals(4, pager.currentItem)
        assertNotNull(find<MyPageFragment>(mainTab.childFragmentManager)!!.requireView().findViewById<View>(R.id.pager))
        // The launch told the server the app's version.
        assertEquals("1.0", launchAppVersion)
    }

    // As a guest, the settings link opens the guest settings.
    @Test
    fun aLinkThatStartsTheAppOpensItsScreen() {
        val activity = start("gripshow://setting")
        idleUntil { navController(activity).currentDestination?.id == R.id.belraVexNavDestFragment }
        assertEquals(R.id.belraVexNavDestFragment, navController(activity).currentDestination!!.id)
    }

    @Test
    fun theLoginLinkAsAGuestShowsTheSignInChoicesAndLaterLinksStillWork() {
        val activity = start("gripshow://login")
        val mainTab = find<MainTabNavDestFragment>(activity.supportFragmentManager)!!
        idleUntil { find<AlmeLiaDialogFragment>(activity.supportFragmentManager)?.view != null }
        val dialog = find<AlmeLiaDialogFragment>(activity.supportFragmentManager)!!
        // containsAll passes whatever other texts the dialog also shows.
        assertTrue(texts(dialog.requireView()).containsAll(listOf("Sign in with e-mail", "Sign in with ID and password")))

        // A later link still switches the tab.
        activity.schemeViewModel.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("gripshow://store")))
        // The pager is looked up after the link is handled; the same ViewPager instance is polled
        // until page 1 is current.
        val pager = mainTab.requireView().findViewById<ViewPager>(R.id.main_tab_pager)
        idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)

        // The ID/password choice opens its sign-in screen.
        dialog.requireView().findViewById<View>(R.id.label_button).performClick()
        idleUntil { navController(activity).currentDestination?.id == R.id.idPasswordLoginNavDestFragment }
        assertEquals(R.id.idPasswordLoginNavDestFragment, navController(activity).currentDestination!!.id)
    }

    @Test
    fun theEMailChoiceOfTheSignInDialogOpensEMailSignIn() {
        val activity = start("gripshow://login")
        idleUntil { find<AlmeLiaDialogFragment>(activity.supportFragmentManager)?.view != null }

        // action_button is the e-mail choice, while label_button in the previous test is the
        // ID/password choice.
        find<AlmeLiaDialogFragment>(activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.action_button).performClick()
        idleUntil { navController(activity).currentDestination?.id == R.id.emailLoginNavDestFragment }
        assertEquals(R.id.emailLoginNavDestFragment, navController(activity).currentDestination!!.id)
    }

    @Test
    fun kakaoThroughTheSignInDialogShowsItsRefusal() {
        val activity = start("gripshow://login")
        idleUntil { find<AlmeLiaDialogFragment>(activity.supportFragmentManager)?.view != null }

        find<AlmeLiaDialogFragment>(activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.share_button).performClick()
        // The Kakao stand-in refuses; the refusal is shown as the app's top toast.
        val refusal = activity.getString(R.string.ErrorTranslation_UnknownError)
        // A local function, so idleUntil can take it as a reference and the final assert repeats
        // the same check; only toasts whose view exists are read.
        fun refusalShown() = fragments(activity.supportFragmentManager).filterIsInstance<CommonTopPrimaryToastFragment>()
            .any { it.view != null && texts(it.requireView()).contains(refusal) }
        idleUntil(::refusalShown)
        assertTrue(refusalShown())
    }

    /**
     * Runs after every test: launchUser lives in the companion, so a test that signs in a member
     * must not leave it set for the next test.
     */
    @After
    fun launchAsAGuest() {
        launchUser = GUEST
    }

    @Test
    fun logOutInSettingsLeavesAGuestOnTheMainScreen() {
        // Set before start, so the launch answer carries this member instead of a guest.
        launchUser = """{"userId":"member1","userName":"Member","userType":"CONSUMER"}"""
        val activity = start("gripshow://setting")
        val navController = navController(activity)
        idleUntil { texts(activity.window.decorView).contains("Log out") }

        // Depth-first search that clicks the first TextView reading "Log out"; the ||
        // short-circuits, so the search stops at that click and no later match is clicked.
        fun logOut(view: View): Boolean = view is TextView && view.text == "Log out" && view.performClick() ||
            view is ViewGroup && (0 until view.childCount).any { logOut(view.getChildAt(it)) }
        assertTrue(logOut(activity.window.decorView))
        idleUntil { navController.currentDestination?.id == R.id.mainTabNavDestFragment }
        // The login state's change reaches the main tab's navigator after the logout's own navigation, or before it.
        ViewModelProvider(activity)[MainTabNavigatorViewModel::class.java].navigateBack()
        idleUntil { find<MainTabNavDestFragment>(activity.supportFragmentManager)?.view != null }

        // After the logout the main tab is the only entry on the back stack, and the server has
        // seen the logout PUT.
        assertEquals(R.id.mainTabNavDestFragment, navController.currentDestination?.id)
        assertNull(navController.previousBackStackEntry)
        assertTrue(loggedOut)
        // The back stack works on: a screen opens over the main tab.
        navController.navigate(R.id.actionToSettingsNavDestFragment)
        // Flushes work posted by the navigation before the back stack is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainTabNavDestFragment, navController.previousBackStackEntry?.destination?.id)
    }

    /** The stand-in is set as the grip server before the Application (which reads the setting) is made. */
    companion object {
        /**
         * The user object a guest's launch answers with; launchUser returns to it after every
         * test.
         */
        private const val GUEST = """{"userType":"GUEST"}"""

        private lateinit var server: HttpServer

        /** The user the stand-in's launch answers with: a guest, or a signed-in member. */
        @Volatile
        private var launchUser = GUEST

        @Volatile
        private var launchAppVersion: String? = null

        @Volatile
        private var loggedOut = false

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, read back later through
            // server.address.port; a backlog of 0 uses the system default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // One context on "/" sees every path; the handler runs on the server's threads,
                // which is why the fields it writes are volatile.
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    val body = when {
                        exchange.requestMethod == "PATCH" && path == "/user/launch" -> {
                            // Records the app version the launch sends and echoes its deviceId
                            // into both token fields of the answer, which wraps launchUser as
                            // user.
                            val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
                            launchAppVersion = request.get("appVersion").asString
                            val deviceId = request.get("deviceId").asString
                            """{"user":$launchUser,"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                        }
                        // Signing out answers a guest's launch.
                        exchange.requestMethod == "PUT" && path == "/user/logout" -> """{"user":{"userType":"GUEST"}}""".also { loggedOut = true }
                        else -> null
                    }?.toByteArray()
                    // Unknown routes get 404 with length -1, meaning no body; known routes send
                    // their exact byte length.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    // The response stream is closed in both cases, which completes the exchange.
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // The base URL ends with a slash and uses the port the system chose above.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
            // Cleared so later test classes do not pick up the address of a stopped server.
            System.clearProperty("grip.server.grip")
        }
    }
}
