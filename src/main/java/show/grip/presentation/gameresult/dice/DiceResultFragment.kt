/*
 * Shows dice results in a recycler list with a spacing decoration, bound to a view model built by
 * an injected factory. That factory combines a parent-fragment-scoped view model with two
 * activity-scoped ones. The result view model also serves as the base class's viewModel, so
 * screenshots are published from its result times. The fragment holds a MediaPlayer from attach to
 * detach. It also turns each result status into a toast whose type depends on the status.
 */
package show.grip.presentation.gameresult.dice

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.CommonToast
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GameResultBindingBase
import app.diceresult.DiceResultAdapter
import app.gameresult.GameResultViewModel
import app.gameresult.ScreenshotViewModel
import javax.inject.Inject
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import show.grip.R
import show.grip.presentation.gameresult.GameResultSharedViewModel
import show.grip.presentation.gameresult.common.GameResultBindingFragment
import app.common2.DensityUtils
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class DiceResultFragment : Hilt_DiceResultFragment<GameResultBindingBase>() {
    @Inject
    lateinit var diceResultViewModelFactory: DiceResultViewModel.Factory

    private var mediaPlayer: MediaPlayer? = null

    private val resultViewModel: ScreenshotViewModel by activityViewModels()
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Scoping to requireParentFragment makes this instance shared with sibling fragments under the
     * same parent; it throws if this fragment is not nested in another.
     */
    private val gameResultViewModel: GameResultSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )
    /**
     * Created lazily on first access, at which point the factory pulls in all three other view
     * models; the injected factory must already be set.
     */
    private val diceResultViewModel: DiceResultViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { diceResultViewModelFactory.create(gameResultViewModel, resultViewModel, toastViewModel) },
    )

    /**
     * The base class observes resultTime and feeds bitmapSubject on this same instance.
     */
    override val viewModel: GameResultViewModel
        get() = diceResultViewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): GameResultBindingBase {
        val binding = GameResultBindingBase.inflate(inflater, container, false)

        with(binding.recyclerView) {
            adapter = DiceResultAdapter()
            val space = DensityUtils.dp(1)
            // The decoration takes the 1dp space computed above.
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration<LinearLayoutManager>(
                    GridSpaceLookup().apply {
                        putSpaceInfo(
                            -101,
                            -101,
                            SpacingItemDecoration.SpaceInfo(space, 2131231366, 4),
                        )
                    },
                    false,
                ),
            )
        }

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = diceResultViewModel.model
        return binding
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created per attachment rather than per view, so it survives view recreation while the
        // fragment stays attached.
        mediaPlayer = MediaPlayer.create(context, R.raw.roulette)
    }

    override fun onDetach() {
        super.onDetach()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Cleared so a later attach starts from a fresh player and no released instance is reused.
        mediaPlayer = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        diceResultViewModel.resultStatus.observe(viewLifecycleOwner) {
            // The first matching branch wins, so a NotSaved status that is neither Connected nor
            // Disconnected gets a Warning toast. A status matching no branch shows no toast.
            when (it.status) {
                is DiceResultModel.ResultStatus.NotSaved.Connected -> toastViewModel.appendAndShow(
                    text = it.message,
                    type = CommonToast.Type.Confirm,
                )

                is DiceResultModel.ResultStatus.NotSaved.Disconnected -> toastViewModel.appendAndShow(
                    text = it.message,
                    type = CommonToast.Type.Info,
                )

                is DiceResultModel.ResultStatus.NotSaved -> toastViewModel.appendAndShow(
                    text = it.message,
                    type = CommonToast.Type.Warning,
                )

                is DiceResultModel.ResultStatus.Error -> toastViewModel.appendAndShow(
                    text = it.message,
                    type = CommonToast.Type.Error,
                )
            }
        }
    }
}
