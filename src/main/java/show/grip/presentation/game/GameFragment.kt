/*
 * Shows one game's content and connects its GameViewModel to the activity-scoped
 * GameSharedViewModel and toast view model. createBinding gives the layout the view model's
 * gameState and handlers and sets up the initials list. onViewCreated builds a SoundPool and turns
 * each view-model signal into a sound, a toast, a relay emission keyed by content id, or the
 * auction history dialog. The pool exists only from onViewCreated to onDestroyView.
 */
package show.grip.presentation.game

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.binding.GameContentBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import app.game.functions.GameFragmentArgs
import java.io.Serializable
import javax.inject.Inject
import show.grip.R
import show.grip.domain.model.ContentViewingType
import app.viewmodel2.ViewModelFactoryProducer
import show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment

class GameFragment : Hilt_GameFragment<GameContentBinding>() {

    @Inject
    lateinit var viewModelFactory: GameViewModel.Factory
    /**
     * Built lazily on first access, from the two activity-scoped view models and the contentId and
     * contentViewingType in the navigation arguments.
     */
    private val viewModel: GameViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            val args = navArgs<GameFragmentArgs>().value
            viewModelFactory.create(gameSharedViewModel, toastViewModel, args.contentId, args.contentViewingType)
        }
    )

    private val gameSharedViewModel: GameSharedViewModel by activityViewModels()
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * These exist only between onViewCreated and onDestroyView; startStreamId is the stream of the
     * last start sound, kept so it can be stopped before the next sound plays.
     */
    private var soundPool: SoundPool? = null
    private var startSoundId: Int? = null
    private var startStreamId: Int? = null
    private var endSoundId: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GameContentBinding {
        val binding =
            GameContentBinding.inflate(inflater, container, false).apply {
                // Rows hold at most 7 chips and scrolling is off; GameItemAdapter caps the list at
                // 14 and switches to its divider layout from 7 items up.
                initialQuizGameView.list.run {
                    val manager = ChipsLayoutManager.newBuilder(context)
                        .setScrollingEnabled(false)
                        .setMaxViewsInRow(7)
                        .setRowStrategy(6)
                        .withLastRow(true)
                        .build()

                    layoutManager = manager
                    adapter = GameItemAdapter()
                }
                // Setting the lifecycle owner lets LiveData bound in the layout, such as
                // gameState, update the views.
                lifecycleOwner = viewLifecycleOwner
                gameState = viewModel.gameState
                handlerB = viewModel.handleB
                handlerC = viewModel.handleC
                handlerH = viewModel.handleH
                handlerD = viewModel.handleD
                handlerF = viewModel.handleF
                handlerG = viewModel.handleG
                handlerE = viewModel.handleE
            }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(1)
            .build()

        // Loading is asynchronous, so a play call made before it finishes may produce no sound.
        startSoundId = soundPool?.load(context, R.raw.game_start, 0)
        endSoundId = soundPool?.load(context, R.raw.game_end, 0)

        viewModel.toastSignal.observe(viewLifecycleOwner) { message ->
            toastViewModel.showMiddleToast(message)
        }

        viewModel.purchaseSubmittedSignal.observe(viewLifecycleOwner) {
            playSoundEffect(this)
        }

        // Keyed by the item's contentId, so only observeCommand subscribers for that id receive
        // the command.
        viewModel.purchaseResultSignal.observe(viewLifecycleOwner) { item ->
            gameSharedViewModel.commandRelay.accept(Pair(item.contentId, item.command))
        }

        viewModel.messageSignal.observe(viewLifecycleOwner) { message ->
            gameSharedViewModel.messageRelay.accept(Pair(message.contentId, message.message))
        }

        // Carries no content id, so every stateRelay subscriber is notified.
        viewModel.gameStateSignal.observe(viewLifecycleOwner) {
            gameSharedViewModel.stateRelay.accept(Unit)
        }

        viewModel.gameSignal.observe(viewLifecycleOwner) { data ->
            gameSharedViewModel.emitGame(data.first, data.second)
        }

        // If startSoundId or endSoundId is null, the observer returns early and the result is not
        // relayed either; otherwise any running start stream is stopped and the end sound plays
        // once (loop 0).
        viewModel.gameResultSignal.observe(viewLifecycleOwner) { data ->
            startSoundId ?: return@observe
            startStreamId?.let { soundPool?.stop(it) }
            soundPool?.play(endSoundId ?: return@observe, 1f, 1f, 0, 0, 1f)

            gameSharedViewModel.emitGameResult(data.first, data.second)
        }

        // A game's history request opens the auction history dialog with the game's id.
        viewModel.historyLiveData.observe(viewLifecycleOwner) { args ->
            AuctionHistoryDialogFragment().apply { arguments = Bundle().apply { putString("gameId", args.gameId) } }
                .show(childFragmentManager, "AUCTION_HISTORY_DIALOG")
        }
    }

    /**
     * startSoundId stays set, but with soundPool null the play call in playSoundEffect yields
     * null, so any later call plays nothing and leaves startStreamId null.
     */
    override fun onDestroyView() {
        soundPool?.release()
        soundPool = null
        startStreamId = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Stops the held start stream, then plays the start sound once at full volume and keeps
         * the new stream id; does nothing if startSoundId is null.
         */
        fun playSoundEffect(fragment: GameFragment) {
            with(fragment) {
                startSoundId?.run {
                    startStreamId?.let { soundPool?.stop(it) }
                    startStreamId = soundPool?.play(this, 1f, 1f, 0, 0, 1f)
                }
            }
        }
    }

    object GameFragmentFactory {
        fun newInstance(args: GameFragmentArgs): GameFragment = GameFragment().apply {
            arguments = Bundle().apply {
                putString(GameFragmentArgs::contentId.name, args.contentId)

                // Checks at runtime which interface ContentViewingType implements, Parcelable
                // first and then Serializable; a Java enum is Serializable and takes the second
                // branch, and a type with neither makes newInstance throw. Argument keys are the
                // GameFragmentArgs property names.
                if (Parcelable::class.java.isAssignableFrom(ContentViewingType::class.java)) {
                    putParcelable(
                        GameFragmentArgs::contentViewingType.name,
                        args.contentViewingType as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ContentViewingType::class.java)) {
                    putSerializable(
                        GameFragmentArgs::contentViewingType.name,
                        args.contentViewingType as Serializable
                    )
                } else {
                    throw UnsupportedOperationException("${ContentViewingType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
