/*
 * Hosts a nested navigation graph inside a child NavHostFragment and turns events from an
 * activity-scoped shared view model into navigation calls. A required bundle string picks a
 * ContentsPlayType, and onViewCreated uses that type to choose the start destination of the
 * inflated nav_minify graph. It then installs the graph with the fragment's whole argument bundle.
 * navParams, navigator and navController are all lazy. The controller is looked up by finding and
 * casting the child host at R.id.fcv_secondary_nav_host, so nothing may call it before the layout
 * has been inflated. Events are collected only while the view lifecycle is at least STARTED.
 */
package show.grip.presentation.galsania.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.galsania.nav.NavArgsHolder
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.R
import show.grip.databinding.LayoutMinifynavBinding
import show.grip.presentation.galsania.viewmodel.GalsaNiaSharedViewModel

@AndroidEntryPoint
class GalsaNiaFragment : Hilt_GalsaNiaFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutMinifynavBinding.inflate(inflater, container, false).root
    }

    val navParams by lazy {
        val bundle = requireArguments()
        // A missing key throws; a present but unknown key falls back to the discover home.
        val key = requireNotNull(bundle.getString("CONTENTS_TYPE_KEY"))
        val type = ContentsPlayType.entries.firstOrNull { it.key == key } ?: ContentsPlayType.DISCOVER_HOME
        // Passes a function reference rather than the controller itself, so the child host lookup
        // happens only when the getter is invoked.
        NavArgsHolder(this::navController, NavArgument(type, bundle))
    }

    private val viewModel by activityViewModels<GalsaNiaSharedViewModel>()

    /**
     * Built on first event. It reuses the type already resolved in navParams, so it starts on the
     * same destination family as the graph.
     */
    private val navigator by lazy {
        GraphNavigator(
            navParams.navArgument.type,
            this::navController,
            this@GalsaNiaFragment::getChildFragmentManager,
            R.id.fcv_secondary_nav_host
        )
    }

    private val navController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.fcv_secondary_nav_host) as NavHostFragment).navController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val params = navParams
        // Invoking the getter runs the lazy navController lookup, which is safe here because the
        // view and its child host now exist.
        val controller = params.navControllerGetter.invoke()
        val graph = controller.navInflater.inflate(R.navigation.nav_minify)
        val navArgument = params.navArgument
        // Must come before setGraph, because setGraph navigates straight to the graph's start
        // destination.
        graph.setStartDestination(GraphNavigator.destinationId(navArgument.type))
        // The fragment's full bundle, including CONTENTS_TYPE_KEY, becomes the start destination's
        // arguments.
        controller.setGraph(graph, navArgument.bundle)

        viewModel.publicEvents.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach { event ->
            navigator.navigate(event)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
