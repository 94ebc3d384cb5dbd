/*
 * Shows the initial quiz result: it binds InitialQuizViewModel's uiState to the layout, spins and
 * then fades the badge image, and plays a sound once audio is known to be enabled. The view model
 * comes from an assisted factory that is given the parent fragment's DialogSharedViewModel and two
 * activity-scoped view models. The two MediaPlayers exist from onAttach to onDetach, and observers
 * set up in onViewCreated only start them. Which sound plays depends on the result: titleState
 * emits when there is a winner, and buttonState emits when there is none.
 */
package show.grip.presentation.gameresult.initialquiz

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GameResultBinding3 as DialogResultInitialQuizBinding
import app.gameresult.ScreenshotViewModel as GameResultSharedViewModel
import javax.inject.Inject
import show.grip.R
import show.grip.presentation.gameresult.DialogSharedViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class InitialQuizResultFragment : Hilt_InitialQuizResultFragment<DialogResultInitialQuizBinding>() {
    @Inject
    lateinit var viewModelFactory: InitialQuizViewModel.Factory

    private val gameResultViewModel: GameResultSharedViewModel by activityViewModels()
    /**
     * The factory lambda runs on first access, which happens in createBinding. At that point it
     * reads dialogViewModel and the activity view models, so the parent fragment and the activity
     * must already be reachable.
     */
    private val initialQuizViewModel: InitialQuizViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(dialogViewModel, gameResultViewModel, toastViewModel)
        }
    )

    // The dialog state is shared with the parent fragment
    private val dialogViewModel: DialogSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Both players are nullable because onAttach sets them and onDetach clears them, and the ?.
     * calls turn any late start into a no-op.
     */
    private var introPlayer: MediaPlayer? = null
    private var resultPlayer: MediaPlayer? = null

    override val viewModel: InitialQuizViewModel get() = initialQuizViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogResultInitialQuizBinding {
        return DialogResultInitialQuizBinding.inflate(inflater, container, false).apply {
            // Using the view lifecycle makes the LiveData bindings stop when the view is
            // destroyed, even if the fragment instance lives on.
            this.lifecycleOwner = this@InitialQuizResultFragment.viewLifecycleOwner
            this.setModel(initialQuizViewModel.uiState)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // MediaPlayer.create returns an already prepared player, so the observers can call start
        // directly. It returns null if creation fails.
        introPlayer = MediaPlayer.create(context, R.raw.initial_quiz_intro)
        resultPlayer = MediaPlayer.create(context, R.raw.next_confetti_dismiss)
    }

    override fun onDetach() {
        super.onDetach()
        // Each player is stopped, then released, then set to null so that a released player is
        // never started again.
        introPlayer?.stop()
        introPlayer?.release()
        introPlayer = null
        resultPlayer?.stop()
        resultPlayer?.release()
        resultPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The badge makes one full turn from 0 to 360 degrees in 3000 ms at constant speed.
        val badgeAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                requireBinding().badgeImage,
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f)
            ).apply {
                this.interpolator = LinearInterpolator()
                this.duration = 3000
            }
        val badgeAlphaAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                requireBinding().badgeImage,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            ).apply {
                this.interpolator = LinearInterpolator()
                this.duration = 500
            }

        // playSequentially starts the fade only after the rotation ends, so the sequence runs 3000
        // + 500 = 3500 ms. The badge is left fully transparent.
        val animatorSet = AnimatorSet().apply {
            this.playSequentially(badgeAnimator, badgeAlphaAnimator)
        }

        animatorSet.start()

        with(initialQuizViewModel) {
            // titleState reaches here only when audio is enabled and the result has a winner, and
            // then the result sound plays.
            this.titleState.observe(viewLifecycleOwner) {
                resultPlayer?.start()
            }
            // buttonState covers the other case, audio enabled with no winner, which plays the
            // intro sound.
            this.buttonState.observe(viewLifecycleOwner) {
                introPlayer?.start()
            }
        }
    }
}
