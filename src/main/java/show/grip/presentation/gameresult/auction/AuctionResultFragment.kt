/*
 * Shows the auction variant of a game result by binding its layout to an AuctionViewModel. That
 * view model is built from three others: a ScreenshotViewModel and a CommonBrabeLiaViewModel
 * scoped to the activity, and the GameResultViewModel owned by the parent fragment. Sound
 * resources are created in onAttach and released in onDetach, so they last as long as the fragment
 * is attached, not as long as its view.
 */
package show.grip.presentation.gameresult.auction

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CountDownResultBinding2 as CountDownResultBinding
import show.grip.presentation.gameresult.auction.Hilt_AuctionResultFragment as GameResultFragment
import javax.inject.Inject
import app.gameresult.ScreenshotViewModel
import show.grip.R
import show.grip.presentation.gameresult.GameResultViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class AuctionResultFragment : GameResultFragment<CountDownResultBinding>() {

  @Inject
  lateinit var auctionViewModelFactory: AuctionViewModel.Factory

  /**
   * Uses the activity's store, so every fragment in that activity gets this same instance.
   */
  private val gameResultViewModel by createViewModelLazy(
    viewModelClass = ScreenshotViewModel::class,
    storeProducer = { requireActivity().viewModelStore },
    extrasProducer = { requireActivity().defaultViewModelCreationExtras },
    factoryProducer = { requireActivity().defaultViewModelProviderFactory }
  )

  private val brabeLiaViewModel by createViewModelLazy(
    viewModelClass = CommonBrabeLiaViewModel::class,
    storeProducer = { requireActivity().viewModelStore },
    extrasProducer = { requireActivity().defaultViewModelCreationExtras },
    factoryProducer = { requireActivity().defaultViewModelProviderFactory }
  )

  /**
   * Resolved from the parent fragment, so this fragment must be a child of a fragment that holds a
   * GameResultViewModel; requireParentFragment throws if there is no parent.
   */
  private val sharedGameResultViewModel by viewModels<GameResultViewModel>(
    ownerProducer = { requireParentFragment() }
  )

  /**
   * Stored in this fragment's own store. The factory lambda reads the three other lazy view
   * models, so they are first resolved when this one is.
   */
  private val resultViewModel by createViewModelLazy(
    viewModelClass = AuctionViewModel::class,
    storeProducer = { viewModelStore },
    extrasProducer = { defaultViewModelCreationExtras },
    factoryProducer = ViewModelFactoryProducer { auctionViewModelFactory.create(sharedGameResultViewModel, gameResultViewModel, brabeLiaViewModel) }
  )

  override val viewModel: AuctionViewModel
    get() = resultViewModel

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): CountDownResultBinding {
    // attachToParent is false because the fragment framework adds the returned view itself;
    // setting the lifecycle owner lets bound values update with the view's lifecycle.
    return CountDownResultBinding.inflate(inflater, container, false).also {
      it.lifecycleOwner = viewLifecycleOwner
      it.firstViewModel = resultViewModel.auctionState
      it.secondViewModel = resultViewModel.auctionEvents
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    resultViewModel.audioEnabled.observe(viewLifecycleOwner) {
    }
  }

  var soundPool: SoundPool? = null

  var mediaPlayer: MediaPlayer? = null

  var soundId: Int? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val audioAttributes: AudioAttributes = AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_GAME)
      .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
      .build()
    // With one stream, at most one sound from this pool plays at a time.
    soundPool = SoundPool.Builder()
      .setAudioAttributes(audioAttributes)
      .setMaxStreams(1)
      .build()
    // MediaPlayer.create returns null when creation fails, so mediaPlayer can stay null and every
    // later use goes through safe calls.
    mediaPlayer = MediaPlayer.create(context, R.raw.result_sound)
    // Priority 0 is passed as the load priority; the returned id is kept so onDetach can unload the
    // sound.
    soundId = soundPool?.load(context, R.raw.proceed_sound, 0)
  }

  override fun onDetach() {
    super.onDetach()

    // The reference is cleared after release because a released player cannot be used again.
    mediaPlayer?.stop()
    mediaPlayer?.release()
    mediaPlayer = null

    soundId?.let {
      soundPool?.unload(it)
    }

    // After release the pool is unusable, so it is set to null; a later onAttach builds a new pool
    // and loads the sound again.
    soundPool?.release()
    soundPool = null
  }
}
