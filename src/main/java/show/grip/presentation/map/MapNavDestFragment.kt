/*
 * Shows the map as a web destination built from the mapParam navigation argument. The web settings
 * come from the overridden webArgs and webDestinationType. It raises its own root view above its
 * siblings whenever the activity-scoped MapSharedViewModel relay emits.
 */
package show.grip.presentation.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import sollerix.MapNavDestArgs
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

@AndroidEntryPoint
class MapNavDestFragment : Hilt_MapNavDestFragment() {

    private val args2 by navArgs<MapNavDestArgs>()

    private val sharedViewModel2 by activityViewModels<MapSharedViewModel>()

    override val webArgs: WebFragmentArgs = WebFragmentArgs.MapWeb

    /**
     * Lazy because navArgs can only read the arguments once the fragment is attached.
     */
    override val webDestinationType: WebDestinationType by lazy { WebDestinationType.MapWeb(args2.mapParam) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted Boolean is ignored, so both true and false bring the view to front. conflate
        // lets a slow collector skip straight to the latest emission.
        sharedViewModel2.visibilityChanges.asFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .conflate()
            .onEach { requireBinding().root.bringToFront() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
