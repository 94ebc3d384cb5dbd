/*
 * Shows the result screen for a GameResult.Ox and plays background music while the audio setting
 * is on. The layout binds to the view model's uiState. The view model comes from an injected
 * assisted factory that receives three shared view models: one scoped to the parent fragment and
 * two scoped to the activity. A MediaPlayer is created in onAttach, started or paused by the
 * soundOn observer registered in onViewCreated, and released in onDetach.
 */
package show.grip.presentation.gameresult.ox

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GameResultBinding6 as FragmentOxResultBinding
import app.gameresult.ScreenshotViewModel
import show.grip.R
import show.grip.presentation.gameresult.DialogSharedViewModel
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject

@AndroidEntryPoint
class OxResultFragment : Hilt_OxResultFragment<FragmentOxResultBinding>() {

    @Inject internal lateinit var viewModelFactory: OxResultViewModel.Factory

    override val viewModel: OxResultViewModel by viewModels(
        factoryProducer =
            ViewModelFactoryProducer {
                // This lambda runs lazily on the first access to viewModel, and the shared view
                // models are resolved at that point; dialogSharedViewModel needs
                // requireParentFragment, which throws if this fragment has no parent fragment.
                viewModelFactory.create(dialogSharedViewModel, sharedViewModel, toastViewModel)
            },
    )

    private val sharedViewModel: ScreenshotViewModel by activityViewModels()

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    // Shared with the hosting result dialog
    private val dialogSharedViewModel: DialogSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentOxResultBinding {
        return FragmentOxResultBinding.inflate(inflater, parent, false).apply {
            // Without a lifecycle owner, LiveData expressions in the binding would not push later
            // changes to the views.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@OxResultFragment.viewModel.uiState)
        }
    }

    private var player: MediaPlayer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The player is created here so that it already exists when the soundOn observer first
        // fires; every later use goes through safe calls, so a null player is simply skipped.
        player = MediaPlayer.create(context, R.raw.ox_result_bgm)
    }

    override fun onDetach() {
        super.onDetach()

        // The player is stopped and released, then the field is cleared, so no later call can
        // reach a released instance.
        player?.stop()
        player?.release()
        player = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With viewLifecycleOwner, the observer is delivered values only while the view is
        // started; pause, unlike stop, keeps the playback position for the next start.
        viewModel.soundOn.observe(viewLifecycleOwner) { on ->
            if (on) player?.start() else player?.pause()
        }
    }
}
