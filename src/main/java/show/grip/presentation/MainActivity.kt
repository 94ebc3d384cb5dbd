package show.grip.presentation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.autoplay.AutoPlayOnData
import app.channel.UploadDialogHelper
import app.feed3.SixDependencies
import app.main.navigation.AutoPlayLogsCollector
import app.main.navigation.ShortsAutoPlayLogsCollector
import app.presenter.tasks.ProviderFactory
import app.scheme.viewmodel.AppSettings
import kotlinx.coroutines.launch
import show.grip.R

/**
 * The launcher activity: hosts the app's screens in its navigation container. Its fields come from
 * the activity component (`ActivityComponent.injectMainActivity`) before [onCreate].
 */
class MainActivity : Hilt_MainActivity() {

    /** Makes the activity's `SchemeViewModel` (deep links of the show side). */
    lateinit var gripShowSchemeViewModelFactory: AppSettings

    /** The live side's scheme view-model factory (`griplive://` links). */
    lateinit var uploadDialogHelper: UploadDialogHelper

    /** `MainViewModel`'s factory. */
    lateinit var viewModelFactory: SixDependencies

    /** The booster purchase view model's factory. */
    lateinit var boosterPurchaseSharedViewModelFactory: ProviderFactory

    /** The auto-play-on-mobile-data setting and the auto-play logs. */
    lateinit var autoPlayOnData: AutoPlayOnData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        lifecycleScope.launch { AutoPlayLogsCollector(this@MainActivity).observeAutoPlayLogs() }
        lifecycleScope.launch { ShortsAutoPlayLogsCollector(this@MainActivity).observeAutoPlayLogs() }
    }
}
