/*
 * Statistics web screen whose destination is built from navigation args, and which watches the
 * shared message flag once its view exists.
 */
package show.grip.presentation.livecaststatistics

import action.launchAction
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.galnoto.GalnoToStatisticsArgs
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

@AndroidEntryPoint
class GalnoToStatisticsFragment : Hilt_GalnoToStatisticsFragment() {

    override val webArgs: WebFragmentArgs.GalnoToStatistics = WebFragmentArgs.GalnoToStatistics

    private val args by navArgs<GalnoToStatisticsArgs>()

    /**
     * Lazy, so the args are read only on first access, not while the fragment is being
     * constructed.
     */
    override val webDestinationType: WebDestinationType.GalnoToStatistics by lazy {
        WebDestinationType.GalnoToStatistics(args.contentId, args.contentType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel().isShowingMessage.observe(viewLifecycleOwner, ::isShowingMessage)
        // Only recorded broadcasts trigger launchAction, here with a null second argument and an
        // empty block.
        if (args.isBroadcastRecorded) {
            launchAction(parentFragmentManager, null) {}
        }
    }
}
