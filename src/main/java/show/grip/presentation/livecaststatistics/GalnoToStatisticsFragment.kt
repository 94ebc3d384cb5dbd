package show.grip.presentation.livecaststatistics

import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.galnoto.GalnoToStatisticsArgs
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

@AndroidEntryPoint
class GalnoToStatisticsFragment : Hilt_GalnoToStatisticsFragment() {

    override val webArgs: WebFragmentArgs.GalnoToStatistics = WebFragmentArgs.GalnoToStatistics

    private val args by navArgs<GalnoToStatisticsArgs>()

    override val webDestinationType: WebDestinationType.GalnoToStatistics by lazy {
        WebDestinationType.GalnoToStatistics(args.contentId, args.contentType)
    }
}
