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
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import testing.fake

/** A link's end point, as its parser gives it, opens its screen in the root screen's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SchemeEndPointRouteTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    /** The root screen, unattached, on a controller of the root graph (set on its lazy nav controller). */
    private fun rootScreen(navController: NavController): MainNavFragment {
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        navController.graph = navController.navInflater.inflate(R.navigation.nav_graph)
        val fragment = MainNavFragment()
        // The controller of the screen's nav host, which the unattached screen cannot look up.
        MainNavFragment::class.java.getDeclaredField("navController\$delegate")
            .apply { isAccessible = true }.set(fragment, lazyOf(navController))
        return fragment
    }

    @Test
    fun reviewCommentLinkOpensTheReviewDetailScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        val fragment = rootScreen(navController)

        val uri = Uri.parse("gripshow://reviewDetail/comment?reviewSeq=12&commentSeq=34")
        fragment.openSchemeEndPoint(ReviewDetailCommentSeqParser().parse(uri).blockingGet())

        assertEquals(R.id.reviewDetailNavDestFragment, navController.currentDestination!!.id)
        assertEquals(
            ReviewDetailNavDestFragment.Param(12L, 34L),
            navController.currentBackStackEntry!!.arguments!!.getParcelable<ReviewDetailNavDestFragment.Param>("param"),
        )
    }

    @Test
    fun settingsLinkOpensTheGuestSettingsForAGuest() {
        val navController = NavController(ApplicationProvider.getApplicationContext<Context>())
        val fragment = rootScreen(navController)
        val guest = LoginStatusUseCase(fake<MemberRepository>("observeMemberSession" to { Flowable.just(false) }))

        fragment.openSchemeEndPoint(SettingParser(guest).parse(Uri.parse("gripshow://setting")).blockingGet())

        assertEquals(R.id.belraVexNavDestFragment, navController.currentDestination!!.id)
    }
}
