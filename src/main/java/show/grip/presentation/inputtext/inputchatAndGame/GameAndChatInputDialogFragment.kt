/*
 * Shows a dialog with a chat input header above a list of games, and launches the matching game
 * start flow when a game is chosen. It works with a per-dialog view model and with view models
 * shared across the activity. onCreate picks a frameless style from the navigation arguments, and
 * onCreateDialog builds the themed dialog from it. createBinding inflates the layout and binds the
 * view model's holders, then onViewCreated hooks up the keyboard detector and observes the view
 * model's events. The dialog closes itself on pause, on taps on the touch container and on the
 * view model's dismiss event.
 */
package show.grip.presentation.inputtext.inputchatAndGame

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.GameType
import co.dalleno.common.ui.fragment.BindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.DataBindingUtil
import app.ui.binding.RecyclerBinding2
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.GridSpaceLookup
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager as getHideOnUserStayPauseFragmentManager
import app.common2.dpToPx as px
import app.dispatch8.GameItemAdapter as GameAndChatInputAdapter
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import show.grip.touch.CategorySelectionThemedDialog as InputDialog
import java.io.Serializable
import javax.inject.Inject
import ui.widget.KeyboardDetector
import manager.executeSafely
import show.grip.R
import show.grip.domain.model.Game
import show.grip.presentation.gamestart.EditGameInfoDialogFragment
import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment
import show.grip.presentation.gamestart.initial.InitialQuizStartDialogFragment
import show.grip.presentation.gamestart.ox.OxStartDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.viewModels
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class GameAndChatInputDialogFragment : Hilt_GameAndChatInputDialogFragment<RecyclerBinding2>() {

    /**
     * Hilt fills this during attach, which comes before createBinding first reads viewModel and so
     * calls the factory.
     */
    @Inject
    lateinit var viewModelFactory: GameAndChatInputViewModel.ViewModelFactory

    /**
     * Built for each view in onViewCreated, because the view exists only after onCreateView.
     */
    private lateinit var keyboardDetector: KeyboardDetector
    /**
     * Scoped to the activity, so chatSubmitted and inputEdited events pushed here reach any other
     * fragment of the same activity that reads this instance.
     */
    private val sharedViewModel by activityViewModels<GameAndChatInputSharedViewModel>()
    /**
     * Activity-scoped. It is both passed into the view model factory and used here to show the
     * view model's error toasts.
     */
    private val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * The factory receives the content id and the four flags from the navigation arguments, so args
     * must be readable when the view model is first touched.
     */
    private val viewModel by viewModels<GameAndChatInputViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            viewModelFactory.create(
                sharedViewModel, commonToastViewModel, lifecycleHandle, args.contentId,
                args.isGalnoTo, args.shouldSelectGame, args.showGameSelect, args.isGripLiveService
            )
        }
    )
    /**
     * Read lazily from the fragment's arguments bundle. navArgs throws if the fragment has no
     * arguments, and every use here runs after onCreate.
     */
    private val args: GameAndChatInputDialogFragmentArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerBinding2 {
        // attachToParent is false because the dialog framework attaches the returned root itself.
        return DataBindingUtil.inflate<RecyclerBinding2>(inflater, R.layout.game_and_chat_input_view, container, false).apply {
            listView.apply {
                adapter = GameAndChatInputAdapter()
                val lineMargin = 25f
                val decorationBuilder = GridSpaceLookup()
                // Three spacing entries are registered with the key pairs exactly as given: the
                // first uses 20 dp and the other two use lineMargin (25 dp), each converted to
                // pixels.
                decorationBuilder.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(20f.px))
                decorationBuilder.putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(lineMargin.px))
                decorationBuilder.putSpaceInfo(-101, -1, SpacingItemDecoration.SpaceInfo(lineMargin.px))

                addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(decorationBuilder, false))
            }
            headerView.inputField.apply {
                // The send action together with the plain text class asks the keyboard for a send
                // key. setRawInputType changes the keyboard type without changing how the text is
                // shown.
                imeOptions = EditorInfo.IME_ACTION_SEND
                setRawInputType(InputType.TYPE_CLASS_TEXT)
            }
            // LiveData-driven bindings follow the view's lifecycle, so they stop updating once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // This is the first read of viewModel, so it runs the factory with the navigation
            // arguments.
            setListState(this@GameAndChatInputDialogFragment.viewModel.gameSelectHolder)
            headerView.setViewModel(this@GameAndChatInputDialogFragment.viewModel.chatInputBinder)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardDetector = KeyboardDetector(view)
        keyboardDetector.addListener(object : KeyboardDetector.KeyboardListener {
            override fun onKeyboardChanged(height: Int, isStatusOpen: Boolean) {
                // Open state is reported before height, on every keyboard change the detector
                // sees.
                viewModel.onKeyBoardStatusChange(isStatusOpen)
                viewModel.updateKeyboardHeight(height)
            }
        })
        // The container belongs to the dialog's own layout, so it is looked up through
        // requireDialog rather than the binding. Any tap on it closes the dialog.
        requireDialog().findViewById<View>(R.id.touch_event_container).setOnClickListener {
            dismissSafely()
        }
        // Only when shouldSelectGame is set are the hint of the input field and the text of the
        // hint view replaced.
        if (args.shouldSelectGame) {
            requireBinding().headerView.inputField.setHint(2132019578)
            requireBinding().headerView.hintView.setText(2132019716)
        }
        viewModel.apply {
            // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and added again with a new view.
            dismissEvent.observe(viewLifecycleOwner) {
                dismissSafely()
            }
            // The event is destructured positionally into title, description and game type.
            clickCreateGamePrimary.observe(viewLifecycleOwner) { (title, description, type) ->
                startGame(title, description, type)
            }
            toastErrorMessage.observe(viewLifecycleOwner) {
                commonToastViewModel.show(it)
            }
            toastPairErrorMessage.observe(viewLifecycleOwner) {
                commonToastViewModel.show(it.first, it.second)
            }
            // An auction start goes straight to startDialog, without posting anything to
            // chatSubmitted first.
            startAuction.observe(viewLifecycleOwner) {
                startDialog(it)
            }
            chatInputEdited.observe(viewLifecycleOwner) {
                // Only an empty ping reaches the shared view model; the edited text itself is not
                // passed on.
                sharedViewModel.inputEdited.onNext(Unit)
            }
            // The text is put in the field with the cursor after its last character.
            contentTextEvents.observe(viewLifecycleOwner) {
                val text = it as CharSequence
                requireBinding().headerView.inputField.apply {
                    setText(text)
                    setSelection(text.length)
                }
            }
        }
    }

    private fun startGame(title: String, description: String, type: GameType) {
        executeSafely(getHideOnUserStayPauseFragmentManager(), null) {
            // The title and description are posted before the next dialog is shown and this one is
            // dismissed.
            sharedViewModel.chatSubmitted.onNext(title to description)
            startDialog(type)
        }
    }

    private fun startDialog(type: GameType) {
        // HANDS_UP and DRAW open the game info editor with the type attached. AUCTION, OX and
        // INITIAL_QUIZ open their own start dialogs with only contentId. DICE opens nothing, and
        // any other type does nothing.
        when (type) {
            GameType.HANDS_UP, GameType.DRAW -> {
                showDialog(createEditGameInfoDialog(type))
            }
            GameType.AUCTION -> {
                val contentId = args.contentId
                showDialog(
                    AuctionStartDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString("contentId", contentId)
                            }
                        }
                )
            }
            GameType.DICE -> {
                // No dialog is shown here and dismissSafely is not called, so this dialog stays
                // open unless the view model later emits dismissEvent.
                viewModel.gameApplyCreate(Game.Dice.Command.START)
            }
            GameType.OX -> {
                val contentId = args.contentId
                showDialog(
                    OxStartDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString("contentId", contentId)
                            }
                        }
                )
            }
            GameType.INITIAL_QUIZ -> {
                val contentId = args.contentId
                showDialog(
                    InitialQuizStartDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString("contentId", contentId)
                            }
                        }
                )
            }
            else -> Unit
        }
    }

    private fun createEditGameInfoDialog(type: GameType): EditGameInfoDialogFragment {
        val contentId = args.contentId
        return EditGameInfoDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("contentId", contentId)
                    // The game type is stored the way its class supports
                    if (Parcelable::class.java.isAssignableFrom(GameType::class.java)) {
                        putParcelable("gameType", type as Parcelable)
                    } else {
                        // A Kotlin enum passes this check, since every Java enum is Serializable.
                        if (!Serializable::class.java.isAssignableFrom(GameType::class.java)) {
                            throw UnsupportedOperationException(
                                GameType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        putSerializable("gameType", type as Serializable)
                    }
                }
            }
    }

    private fun showDialog(dialog: BindingDialogFragment<*>) {
        // The dialog is shown through the parent fragment's manager, not this fragment's child
        // manager, so it survives the dismissal that follows. requireParentFragment throws if this
        // fragment has no parent fragment.
        dialog.show(requireParentFragment().getHideOnUserStayPauseFragmentManager(), null)
        dismissSafely()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both branches use a frameless style; the argument only decides which theme is applied.
        val createdWithButton = args.createdWithButton
        if (createdWithButton) {
            setStyle(STYLE_NO_FRAME, 2132082709)
        } else {
            setStyle(STYLE_NO_FRAME, 2132082705)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // theme returns the style set in onCreate, which runs before onCreateDialog.
        return InputDialog(context, theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // keyboardDetector is lateinit and is always set in onViewCreated before this runs. The
        // listener holding viewModel is removed before the detector is hidden.
        keyboardDetector.apply {
            listeners.clear()
            hide()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app moving to the background, closes the dialog.
        dismissSafely()
    }
}
