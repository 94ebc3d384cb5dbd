/*
 * Routes navigation from the main screen. The constructor takes a nav controller, a tab view
 * model, activity launchers and a fragment manager. Web screens open by wrapping the fragment args
 * and destination type in OpenWebDirections. Those directions go to the main NavController through
 * safeNavigateDirections.
 */
package mainnav.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import directions.OpenWebDirections
import holder.ResultHolder
import inflater.LazyInitializer
import quickcontents.QuickContentsPlayFragmentShower
import app.context.ContextHolder
import app.scheme.viewmodel.SelneNo
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.main.MainTabControllerViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.common2.safeNavigateDirections
/**
 * Context and Activity arrive as functions, so they are fetched when a call needs them rather than
 * captured at construction.
 */
internal class MainNavRouter(
    private val mainNavController: NavController,
    private val mainTabControllerViewModel: MainTabControllerViewModel,
    private val startActivity: (Intent) -> Unit,
    private val startChannelIoChatActivity: (String) -> Unit,
    private val setFullScreenMode: () -> Unit,
    private val quickContentsPlayFragmentShower: QuickContentsPlayFragmentShower,
    private val mailReportIntentCreator: ContextHolder,
    private val fragmentManager: FragmentManager,
    private val selneNo: SelneNo,
    private val requireContext: () -> Context,
    private val requireActivity: () -> Activity,
) {

    /**
     * Built by Kotlin's lazy, so the initializer runs only on first access.
     */
    private val lazyValue = lazy(LazyInitializer(this, 3))

    /**
     * Created once per router and exposed publicly.
     */
    val resultHolder = ResultHolder()

    fun openWebFragment(webFragmentArgs: WebFragmentArgs, webDestType: WebDestinationType) {
        // Each call builds fresh directions from the given args and destination type.
        val directions = OpenWebDirections(webFragmentArgs, webDestType)
        safeNavigateDirections(mainNavController, directions, null)
    }
}
