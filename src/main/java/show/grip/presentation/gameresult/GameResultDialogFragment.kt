/*
 * Shows a finished game's result as a full-screen dialog. It reads a Param from its arguments and
 * puts the child fragment for the GameResult subtype into the bottom container. Its
 * BelteFenViewModel is built from the activity-scoped BelteFenSharedViewModel and this dialog's
 * own NavOwnDialogControlViewModel, then handed to GameResultViewModel, so both view models share
 * one control view model. While its view exists, it reports its visibility for the content id
 * through the activity-scoped ScreenshotViewModel and reacts to profile and navigation events from
 * GameResultViewModel.
 */
package show.grip.presentation.gameresult

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.backpress2.GameResultBackCallback
import app.common2.dismissSafely
import app.common2.findBackPressedOwner
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentContainerBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.gameresult.ScreenshotViewModel
import show.grip.R
import show.grip.domain.model.GameResult
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.gameresult.auction.AuctionResultFragment
import show.grip.presentation.gameresult.dice.DiceResultFragment
import show.grip.presentation.gameresult.drawone.DrawResultFragment
import show.grip.presentation.gameresult.handsup.HandsUpResultFragment
import show.grip.presentation.gameresult.initialquiz.InitialQuizResultFragment
import show.grip.presentation.gameresult.ox.OxResultFragment
import show.grip.presentation.shared.NavOwnDialogControlViewModel

@AndroidEntryPoint
class GameResultDialogFragment : Hilt_GameResultDialogFragment<FragmentContainerBinding>() {
    @Inject
    lateinit var gameResultFactory: GameResultViewModel.Factory
    
    @Inject
    lateinit var belteFenFactory: BelteFenViewModel.Factory
    
    private val navControlViewModel by viewModels<NavOwnDialogControlViewModel>()
    
    private val contentViewModel by activityViewModels<ScreenshotViewModel>()
    
    private val belteFenSharedViewModel by activityViewModels<BelteFenSharedViewModel>()
    
    /**
     * Created lazily on first access, so param is read then. The three false flags, the two nulls
     * and Step.START are fixed here rather than taken from Param.
     */
    private val belteFenStateViewModel by viewModels<BelteFenViewModel> {
        app.viewmodel2.ViewModelFactoryProducer { belteFenFactory.create(belteFenSharedViewModel, navControlViewModel, param.contentId, null, null, false, false, false, show.grip.presentation.beltefen.control.BelteFenControlFragment.Step.START) }()
    }
    
    /**
     * Its factory reads belteFenStateViewModel, so the first access to this view model also
     * creates that one.
     */
    private val gameResultViewModel by viewModels<GameResultViewModel> {
        app.viewmodel2.ViewModelFactoryProducer { gameResultFactory.create(belteFenStateViewModel, navControlViewModel, param.contentId, param.gameResult, param.isLiveViewer, param.isGameManager, param.canCreateBelteFen) }()
    }
    
    /**
     * Read again from the arguments on each access. It throws if the arguments are missing or hold
     * nothing under "PARAM".
     */
    private val param: Param
        get() = requireArguments().getParcelable<Param>("PARAM")!!
    
    // Publishes whether the result dialog for this content is currently shown
    fun reportVisibility(visibility: Boolean) {
        // Keying the flag by content id lets listeners tell dialogs apart. For example, content
        // "c1" emits ("c1", true) when the view is created and ("c1", false) when it is destroyed.
        contentViewModel.resultRelay.accept(param.contentId to visibility)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_DeltaToneFullDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        
        // Pairs with the true sent in onViewCreated, so each view lifetime, including one
        // recreated later, ends with false.
        reportVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        reportVisibility(true)
        
        // There is no else branch, so this expression compiles only while these six cases cover
        // every GameResult subtype. A new subtype needs its own branch here.
        val gameResultFragment = when(param.gameResult) {
            is GameResult.Auction -> AuctionResultFragment()
            is GameResult.Dice -> DiceResultFragment()
            is GameResult.HandsUp -> HandsUpResultFragment()
            is GameResult.InitialQuiz -> InitialQuizResultFragment()
            is GameResult.Draw -> DrawResultFragment()
            is GameResult.Ox -> OxResultFragment()
        }
        
        // Replace, not add, leaves exactly one result fragment in the container, even if one was
        // restored there.
        childFragmentManager.commit {
            replace(R.id.bottom_container, gameResultFragment)
        }
        
        // Tied to the view lifecycle, so the callback is removed with the view. If no owner is
        // found, no callback is added.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, GameResultBackCallback(this@GameResultDialogFragment))
        
        gameResultViewModel.profileEvents.observe(viewLifecycleOwner, this::handleProfileEvent)
        gameResultViewModel.navigationEvents.observe(viewLifecycleOwner, this::handleNavigationEvent)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentContainerBinding.inflate(inflater, container, false).apply {
        (root as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)
    }

    /** The dialog's binding while its view stands. */
    private val binding: FragmentContainerBinding get() = requireBinding()

    /**
     * Adds a second back callback that dismisses the dialog. The dispatcher asks the most recently
     * added enabled callback first, so whichever of this and GameResultBackCallback was added last
     * handles back.
     */
    override fun onBindDialog() {
        binding.gameResultFragment.isVisible = true
        binding.navHostFragmentContainerView.isGone = true
        
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissSafely()
            }
        })
    }

    /**
     * The same instance is passed to both view model factories.
     */
    override fun getControlViewModel() = navControlViewModel

    /** A player's tap: opens the player's profile. */
    private fun handleProfileEvent(user: show.grip.domain.model.Game.User) {
        // Uses this fragment's NavController to open the seller profile for the user's id with
        // slide animations.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).safeNavigate(
            Destination.SellerProfile.buildUriRequest(requireContext(), user.userId), Destination.createSlideOptions(),
        )
    }

    /** Opens a page the result names in the browser. */
    private fun handleNavigationEvent(event: app.navigation5.NavigationEvent) {
        // Any other navigation event is ignored.
        if (event is app.navigation5.NavigationEvent.NavigateMainBrowser) {
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(event.url)))
        }
    }

    /**
     * Stored in the arguments under the "PARAM" key that the param getter reads.
     */
    @Parcelize
    data class Param(
        val contentId: String,
        val gameResult: GameResult,
        val isLiveViewer: Boolean,
        val isGameManager: Boolean,
        val canCreateBelteFen: Boolean
    ) : Parcelable
}
