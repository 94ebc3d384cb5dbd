/*
 * Builds the hands-up game result dialog. It sets up a consumer result list with item spacing and
 * a producer banner list, then binds the layout to the view model's state. Audio objects are
 * created in onAttach and released in onDetach, so they outlive any single view. Once the view
 * exists it may hide content by winner count, registers a back callback, and observes view-model
 * relays for the close dialog, the refresh toast and audio effects. The view model comes from an
 * injected factory that receives the parent-scoped result model and two activity-scoped models.
 */
package show.grip.presentation.gameresult.handsup

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.GameResultBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.DensityUtils
import app.common2.findBackPressedOwner
import dagger.hilt.android.AndroidEntryPoint
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.handsup.ConsumerHandsUpResultAdapter
import app.handsup.HandsUpBackCallback
import javax.inject.Inject
import bannerlist.setupBannerListView as setupBannerList
import app.gameresult.ScreenshotViewModel
import show.grip.domain.model.GameResult
import show.grip.presentation.R
import show.grip.presentation.gameresult.GameResultViewModel

@AndroidEntryPoint
class HandsUpResultFragment :
    BaseDialogFragment<GameResultBinding, HandsUpViewModel>() {

    private val handsUpViewModel by activityViewModels<ScreenshotViewModel>()
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child fragment;
     * requireParentFragment throws otherwise.
     */
    private val gameResultViewModel by viewModels<GameResultViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * The factory lambda reads the injected listener, so the view model must not be first accessed
     * before injection in onAttach, or the lateinit access throws.
     */
    override val viewModel by viewModels<HandsUpViewModel>(
        factoryProducer = app.viewmodel2.ViewModelFactoryProducer { listener.create(gameResultViewModel, handsUpViewModel, toastViewModel) },
    )

    @Inject
    lateinit var listener: HandsUpViewModel.HandsUpViewModelFactory

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): GameResultBinding =
        GameResultBinding.inflate(inflater, container, false).apply {
            with(consumerGameResultListView) {
                recyclerView.apply {
                    adapter = ConsumerHandsUpResultAdapter()
                    addItemDecoration(
                        SpacingItemDecoration<androidx.recyclerview.widget.LinearLayoutManager>(
                            GridSpaceLookup().apply {
                                // Registers one spacing entry whose size is 1 converted to pixels
                                // by DensityUtils and whose color is gray8.
                                putSpaceInfo(
                                    -101,
                                    -101,
                                    SpacingItemDecoration.SpaceInfo(
                                        DensityUtils.toPixels(1),
                                        R.color.gray8,
                                        4,
                                    ),
                                )
                            },
                            false,
                        ),
                    )
                }
            }

            producerGameResultListView.setupBannerList()

            // Without a lifecycle owner, LiveData values bound below would not update the layout.
            lifecycleOwner = viewLifecycleOwner
            currentToast = viewModel.currentToast
            dialogState = viewModel.dialogState
            player = viewModel.player
            headerState = viewModel.headerState
            rankState = viewModel.rankState
        }

    private var mediaPlayer: MediaPlayer? = null

    private var soundPool: SoundPool? = null

    /**
     * Stays null if the pool was never built; it holds the sample ID from load, not a stream ID
     * from play.
     */
    private var soundId: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With one maximum stream, at most one sound from this pool plays at a time.
        soundPool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build(),
            )
            .setMaxStreams(1)
            .build()

        // MediaPlayer.create returns null when creation fails, which is why every use below is
        // null-safe.
        mediaPlayer = MediaPlayer.create(context, R.raw.handsup_result_loop)
        // Loading is asynchronous, so the sample may not be playable right after this returns.
        soundId = soundPool?.load(context, R.raw.handsup_result_intro, 0)
    }

    override fun onDetach() {
        super.onDetach()

        // Stop comes before release; nulling the field afterwards keeps the released player from
        // being reused.
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null

        // The sample ID returned by load is unloaded; SoundPool.stop would need a stream ID from play.
        soundId?.run { soundPool?.unload(this) }

        // Unloading goes through the pool, so it has to happen before the pool is released.
        soundPool?.release()
        soundPool = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the shared result to be a HandsUp result; any other type throws
        // ClassCastException.
        val gameResult = gameResultViewModel.gameResult as GameResult.HandsUp
        // With 3 winners, both views start fully transparent; with 4 they keep their layout alpha.
        if (gameResult.winners.size <= 3) {
            requireBinding {
                messageView.alpha = 0f
                rootLayout.alpha = 0f
            }
        }

        // The callback is tied to the view lifecycle owner, so it is removed from the dispatcher
        // when this view is destroyed.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            HandsUpBackCallback(this),
        )

        viewModel.resultState.observe(viewLifecycleOwner, ::handleResultState)

        // On confirm, the close toast is shown in the view's lifecycle scope before the game is
        // closed.
        viewModel.closeRelay.observe(viewLifecycleOwner) {
            handsUpViewModel.showDialog(
                HandsUpDialogState(
                    title =
                        getString(R.string.write_text_back_dialog_title),
                    description =
                        getString(R.string.write_text_back_dialog_description),
                    onClickConfirmListener = {
                        handsUpViewModel.showToastMessage(
                            R.string.handsup_close_message,
                            viewLifecycleOwner.lifecycleScope,
                        )
                        viewModel.closeGame()
                    },
                ),
            )
        }
        viewModel.refreshRelay.observe(viewLifecycleOwner) {
            handsUpViewModel.showToastMessage(R.string.all_players_copy_game_success)
        }
        // Each emitted audioEnabled value is passed as-is into a StartAudio effect published
        // through the context.
        viewModel.audioEnabled.observe(viewLifecycleOwner) {
            requireContext().publishState(ViewEffectState.StartAudio(it))
        }
    }

    private fun handleResultState(result: HandsUpResult?) {
        when (result) {
            is HandsUpResult.Success -> {
            }

            else -> {}
        }
    }
}
