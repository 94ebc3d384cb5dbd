/*
 * Checks that the end point a link parser produces opens the right destination in the app's root
 * navigation graph, with no running activity. Each test builds a NavController on the application
 * context, adds placeholder navigators for fragment and dialog destinations, and inflates the root
 * graph. It hands that controller to a MainNavFragment through the fragment's lazy delegate field.
 * It then parses a link, passes the result to openSchemeEndPoint, and reads the current
 * destination and its arguments from the back stack.
 */
package show.grip.presentation.mainnav

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.data.MemberRepository
import app.usecase.LoginStatusUseCase
import di.ReviewDetailCommentSeqParser
import di.SettingParser
import di.StreamerParser
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R
import show.grip.domain.model.LiveType
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import testing.fake

/** A link's end point, as its parser gives it, opens its screen in the root screen's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SchemeEndPointRouteTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * A bare destination is enough; Navigator's default navigate returns it, so the controller
         * records it on its back stack.
         */
        override fun createDestination() = NavDestination(name)
    }

    /**
     * Uses only the application context, with no activity or fragment manager.
     */
    private fun rootGraphController() = NavController(ApplicationProvider.getApplicationContext<Context>()).apply {
        // These must be registered before inflating: the inflater looks up a navigator for each
        // destination tag and throws when one is missing.
        navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        // Setting the graph navigates to its start destination, so the back stack is not empty
        // before the link is handled.
        graph = navInflater.inflate(R.navigation.nav_graph)
    }

    // The screen with the controller of its nav host, which the unattached screen cannot look up.
    private fun mainNavFragmentOn(navController: NavController) = MainNavFragment().also { fragment ->
        MainNavFragment::class.java.getDeclaredField("navController\$delegate")
            .apply { isAccessible = true }.set(fragment, lazyOf(navController))
    }

    @Test
    fun reviewCommentLinkOpensTheReviewDetailScreen() {
        val navController = rootGraphController()
        val fragment = mainNavFragmentOn(navController)

        // Review seq 12 and comment seq 34 from the query are expected as Param(12L, 34L) under
        // the "param" argument.
        val uri = Uri.parse("gripshow://reviewDetail/comment?reviewSeq=12&commentSeq=34")
        // blockingGet waits for the parser's result on the test thread.
        fragment.openSchemeEndPoint(ReviewDetailCommentSeqParser().parse(uri).blockingGet())

        assertEquals(R.id.reviewDetailNavDestFragment, navController.currentDestination!!.id)
        assertEquals(
            ReviewDetailNavDestFragment.Param(12L, 34L),
            navController.currentBackStackEntry!!.arguments!!.getParcelable<ReviewDetailNavDestFragment.Param>("param"),
        )
    }

    @Test
    fun streamerLinkOpensTheBroadcastEntry() {
        val navController = rootGraphController()
        val fragment = mainNavFragmentOn(navController)

        fragment.openSchemeEndPoint(StreamerParser().parse(Uri.parse("gripshow://streamer")).blockingGet())

        // The streamer link opens the permissions screen with LIVE as its "type" argument.
        assertEquals(R.id.gripShowStreamerPermissionsFragment, navController.currentDestination!!.id)
        assertEquals(LiveType.LIVE, navController.currentBackStackEntry!!.arguments!!.getSerializable("type"))
    }

    @Test
    fun settingsLinkOpensTheGuestSettingsForAGuest() {
        val navController = rootGraphController()
        val fragment = mainNavFragmentOn(navController)
        // A login status whose member session stream emits false, so the settings link is resolved
        // for a guest.
        val guest = LoginStatusUseCase(fake<MemberRepository>("observeMemberSession" to { Flowable.just(false) }))

        fragment.openSchemeEndPoint(SettingParser(guest).parse(Uri.parse("gripshow://setting")).blockingGet())

        // A guest lands on belraVexNavDestFragment.
        assertEquals(R.id.belraVexNavDestFragment, navController.currentDestination!!.id)
    }
}
