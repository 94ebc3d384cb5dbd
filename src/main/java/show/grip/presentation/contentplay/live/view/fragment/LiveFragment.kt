/*
 * Hosts one live content page. It inflates the media layout, binds it to the player, media and
 * control models of a fragment-scoped LiveViewModel, and turns each event that view model emits
 * into a dialog, a toast, a call on a shared view model or an outside activity. Most collaborators
 * are activity-scoped shared view models. The user-action, content-action and live view models
 * belong to this fragment and are built by injected factories, some of which take activity-scoped
 * models as inputs. createBinding runs first and makes the first read of livePlayViewModel;
 * onViewCreated then registers the back callback and every observer against viewLifecycleOwner, so
 * all of them end with the view.
 */
package show.grip.presentation.contentplay.live.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.live.callbacks.LiveInflateListener
import app.live.callbacks.LiveFragmentArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel
import app.common2.findBackPressedOwner
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.hideOnPipModeFragmentManager
import androidx.lifecycle.Observer
import app.binding2.BindingHolder
import app.live.callbacks.BlockUser
import beltefen.nav.BelteFenDialogFragmentArgs
import live.player.LiveContentPlayerControlUiState
import show.grip.presentation.beltefen.BelteFenDialogFragment
import app.coupon.ui.UsableCouponDialogFragmentArgs
import show.grip.presentation.usablecoupon.UsableCouponDialogFragment
import app.common2.requireValue
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MediaViewBinding
import app.ui.binding.PageBinding
import kotlinx.coroutines.rx3.asFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import live.viewmodel2.LiveViewModel
import live.viewmodel2.LiveViewModelFactory
import analytics.LogParams
import app.usecase.GameCommandUseCase
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.kotlin.addTo
import live.viewmodel2.LiveReadTask
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import dialog.commonConfirmDialog
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.presentation.game.GameCommand
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import ui.widget.KeyboardUtils
import ui.seekbar.NoticePresenter
import app.math.PlaybackEventLogger
import app.scheme.viewmodel.SchemeViewModel
import app.gameresult.ScreenshotViewModel
import show.grip.R
import show.grip.presentation.ScreenshotSharedViewModel
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.contentplay.ContentsPlayNavigatorViewModel
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponSharedViewModel
import show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.game.GameSharedViewModel
import show.grip.presentation.inputtext.inputanswer.AnswerInputSharedViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel
import app.main.navigation.ContentActionViewModel
import app.main.navigation.UserActionObserver
import show.grip.presentation.contentplay.clip.ContentActionCountEventObserver
import show.grip.presentation.contentplay.clip.ContentActionDoneEventObserver
import show.grip.presentation.contentplay.clip.ContentActionShareEventObserver
import app.main.navigation.UserActionViewModel
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment<ViewBinding>() {

    /**
     * simpleNavigator and noticePresenter read this through requireNotNull, so they throw while it
     * is null. onDestroyView sets it back to null together with secondaryBinding.
     */
    var viewBinding: PageBinding? = null
    var secondaryBinding: PlaybackEventLogger? = null

    /**
     * Used only to build subViewModel from the activity-scoped screenshotViewModel. gameFactory,
     * contentActionFactory and contentHelper likewise each feed exactly one view model below.
     */
    @Inject
    lateinit var liveFactory: ScreenshotViewModel.Factory

    @Inject
    lateinit var gameFactory: UserActionViewModel.Factory

    @Inject
    lateinit var contentActionFactory: ContentActionViewModel.ContentActionViewModelFactory

    @Inject
    lateinit var contentHelper: LiveViewModelFactory

    /**
     * The view models declared with activityViewModels live in the activity's store. Other
     * fragments of the same activity get the same instances, and these instances outlive this
     * fragment's view and the fragment itself.
     */
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val liveNavigatorViewModel: LiveNavigatorViewModel by activityViewModels()
    private val gameAndChatInputViewModel: GameAndChatInputSharedViewModel by activityViewModels()

    private val answerInputViewModel: AnswerInputSharedViewModel by activityViewModels()
    private val contentsPlayViewModel: ContentsPlaySharedViewModel by activityViewModels()

    private val gameSharedViewModel: GameSharedViewModel by activityViewModels()
    private val screenshotViewModel: ScreenshotSharedViewModel by activityViewModels()

     private val belteFenViewModel : BelteFenSharedViewModel by activityViewModels()

    private val shareItemViewModel: ShareItemSharedViewModel by activityViewModels()
    private val signInResultViewModel : SignInResultSharedViewModel by activityViewModels()

    private val qnaInputViewModel : QnAInputSharedViewModel by activityViewModels()

    private val liveRouletteCouponViewModel : LiveRouletteCouponSharedViewModel by activityViewModels()

    private val extraViewModel: SchemeViewModel by activityViewModels()

    private val recommendedContentViewModel : RecommendedContentSharedViewModel by activityViewModels()

    private val contentProfileViewModel : ContentProfileSharedViewModel by activityViewModels()

    private val inviteDrawWalkThroughViewModel : InviteDrawWalkThroughSharedViewModel by activityViewModels()

    private val contentsPlayNavigatorViewModel : ContentsPlayNavigatorViewModel by activityViewModels()

    /**
     * It is activity-scoped but has a custom factory. The producer runs only when the activity's
     * store has no ScreenshotViewModel yet. Any later LiveFragment in that activity gets the
     * existing instance, and its liveFactory is never called.
     */
    private val subViewModel: ScreenshotViewModel by activityViewModels(
        factoryProducer = ViewModelFactoryProducer { liveFactory.create(screenshotViewModel) }
    )

    /**
     * This is fragment-scoped and is passed into userActionViewModel's factory, so both share this
     * fragment's lifetime. Reading userActionViewModel creates this one first.
     */
    private val userActionResultViewModel: UserActionResultSharedViewModel by viewModels()

    /**
     * The first access also forces creation of the two activity-scoped inputs,
     * signInResultViewModel and commonBrabeLiaViewModel.
     */
    private val userActionViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { gameFactory.create(signInResultViewModel, commonBrabeLiaViewModel, userActionResultViewModel) }
    )

    private val contentActionViewModel: ContentActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { contentActionFactory.create(commonBrabeLiaViewModel) }
    )

    /**
     * The first read happens in createBinding. The model is built from the handle that
     * FragmentViewModelProducer supplies, plus the activity-scoped liveNavigatorViewModel, so the
     * fragment must already be attached when the view is created.
     */
    val livePlayViewModel: LiveViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { _, handle -> contentHelper.create(handle, liveNavigatorViewModel) }
    )

    val lazyUi = lazy { requireBinding() }

    /** Shows the live player controls' state (LiveViewModel.controlUiState) in the page's controls bar. */
    val simpleNavigator = Observer<LiveContentPlayerControlUiState> { state ->
        BlockUser(0, BindingHolder { requireNotNull(viewBinding).tabBar }).invoke(state, null)
    }

    val lazyHost = lazy { simpleNavigator }

    // Closes the expanded player on back, otherwise logs the back action and lets the player stop
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // Both branches consume the press. While this callback is enabled, which is only between
        // onResume and onPause, the dispatcher passes back to no earlier callback and no activity
        // default runs.
        override fun handleOnBackPressed() {
            val viewModel = livePlayViewModel
            // If openVideoController has pushed true into isExpanded, the press only posts
            // closeEvent: nothing is stopped and no log is sent.
            if (viewModel.isExpanded.requireValue()) {
                viewModel.mediaModel.closeEvent.postValue(Unit)
            } else {
                // The player is stopped before the log call. contentId and the content type code
                // are read from the view model at the time of the press.
                viewModel.playerController.stop()
                val contentTypeCode = viewModel.contentType.code
                val contentId = viewModel.contentId
                // The log uses a fixed pair of labels, "body" and "back", and carries the live's
                // id and type code in LogParams.
                viewModel.sendLog(
                    "body",
                    "back",
                    LogParams(contentId = contentId, contentType = contentTypeCode)
                )
            }
        }
    }

    /**
     * The binding is created with attachToParent false, so the caller attaches the root.
     * viewLifecycleOwner is read here, so this must run while the view is being created, not
     * before.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = MediaViewBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // layoutTransition is dereferenced directly, so both layouts must have
            // animateLayoutChanges set, otherwise this throws. With parent-hierarchy animation
            // off, a child change animates only inside these layouts and not in their ancestors.
            bindingContext.rootLayout.run { layoutTransition.setAnimateParentHierarchy(false) }
            zoomView.run { layoutTransition.setAnimateParentHierarchy(false) }
            // The layout's data bindings observe through the view lifecycle, so they stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            playerModel = livePlayViewModel.livePlayerModel
            mediaModel = livePlayViewModel.mediaModel
            controlModel = livePlayViewModel.videoControlModel
            // Passes this fragment to LiveInflateListener, which is set on componentHolder when
            // that component is inflated.
            componentHolder.setOnInflateListener(LiveInflateListener(this@LiveFragment))
        }
        // The Rx stream becomes a Flow that is collected only while the view is at least STARTED.
        // flowWithLifecycle cancels the collection below STARTED and subscribes again on the next
        // start, so URLs changed while the view is stopped reach onVideoUrlChanged only if the
        // source replays them.
        binding.bindingContext.videoPlayer.videoUrlChanged.asFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(livePlayViewModel::onVideoUrlChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        return binding
    }

    /**
     * Each child fragment whose id is one of the four containers gets its own removal transaction.
     * For example, a viewer in fullscreen_display_container is removed, while a child in any other
     * container stays. Commits are asynchronous, so the fragments list is not changed during the
     * loop. commitAllowingStateLoss lets the removal go through even after state has been saved.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        secondaryBinding = null
        childFragmentManager.fragments.forEach {
            when (it.id) {
                R.id.webview_display_container, R.id.fullscreen_display_container, R.id.frag_image_zoom, R.id.frag_html_viewer -> {
                    childFragmentManager.beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                }

            }
        }
    }

    /**
     * A paused page, such as one behind another page, stops taking back presses, so the press
     * falls through to other callbacks.
     */
    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }

    /**
     * Re-enables the back handling that onPause turned off. The callback is also created enabled,
     * so it is active from registration onward.
     */
    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If findBackPressedOwner returns null, no callback is registered and back never reaches
        // this page. Registering with viewLifecycleOwner removes the callback when the view is
        // destroyed.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        // Every registration below is bound to viewLifecycleOwner, so a handler runs only while
        // the view exists, and no observer needs to be removed by hand.
        livePlayViewModel.gameCommandLiveData.observe(viewLifecycleOwner, ::showNewGameInfoDialog)
        livePlayViewModel.openVideoController.observe(viewLifecycleOwner, ::openVideoController)
        livePlayViewModel.dialogArgs.observe(viewLifecycleOwner, ::showTextInputDialog)
        livePlayViewModel.showAfterGameChatDialog.observe(viewLifecycleOwner, ::showAfterGameChatDialog)
        livePlayViewModel.onStartPlugInGame.observe(viewLifecycleOwner, ::onStartPlugInGame)
        livePlayViewModel.showTwoChoice.observe(viewLifecycleOwner, ::showTwoChoice)
        livePlayViewModel.translation.observe(viewLifecycleOwner, ::showTranslationDialog)
        livePlayViewModel.notifyCorrectAnswer.observe(viewLifecycleOwner, ::notifyCorrectAnswer)
        livePlayViewModel.notifyAIVideoQuestion.observe(viewLifecycleOwner, ::notifyAIVideoQuestion)
        livePlayViewModel.notifyAICorrectAnswer.observe(viewLifecycleOwner, ::notifyAICorrectAnswer)
        livePlayViewModel.notifyAIWrongAnswer.observe(viewLifecycleOwner, ::notifyAIWrongAnswer)
        livePlayViewModel.notifyWrongAnswer.observe(viewLifecycleOwner, ::notifyWrongAnswer)
        livePlayViewModel.notifyArenaThanks.observe(viewLifecycleOwner, ::notifyArenaThanks)
        livePlayViewModel.notifyShowUserAnswerPreview.observe(viewLifecycleOwner, ::notifyShowUserAnswerPreview)
        livePlayViewModel.notifyShowAIAnswerPreview.observe(viewLifecycleOwner, ::notifyShowAIAnswerPreview)
        livePlayViewModel.notifyReroll.observe(viewLifecycleOwner, ::notifyReroll)
        livePlayViewModel.showOxAnswerSelection.observe(viewLifecycleOwner, ::showOxAnswerSelection)
        livePlayViewModel.notifyWriteClap.observe(viewLifecycleOwner, ::notifyWriteClap)
        livePlayViewModel.notifyCaption.observe(viewLifecycleOwner, ::notifyCaption)
        livePlayViewModel.notifyReservePlayTimer.observe(viewLifecycleOwner, ::notifyReservePlayTimer)
        livePlayViewModel.notifyGameUpdate.observe(viewLifecycleOwner, ::notifyGameUpdate)
        livePlayViewModel.notifyGamePaused.observe(viewLifecycleOwner, ::notifyGamePaused)
        livePlayViewModel.notifyGameRestart.observe(viewLifecycleOwner, ::notifyGameRestart)
        livePlayViewModel.notifyGameFinish.observe(viewLifecycleOwner, ::notifyGameFinish)
        livePlayViewModel.notifyProduceContent.observe(viewLifecycleOwner, ::notifyProduceContent)
        livePlayViewModel.onErrorEvent.observe(viewLifecycleOwner, ::onErrorEvent)
        livePlayViewModel.notifyGameUrlChanged.observe(viewLifecycleOwner, ::notifyGameUrlChanged)
        livePlayViewModel.eventFilter.observe(viewLifecycleOwner, ::notifyEventFilter)
        livePlayViewModel.videoLiveGameDrawAnswerEvent.observe(viewLifecycleOwner, ::notifyVideoLiveGameDrawAnswerEvent)
        livePlayViewModel.showKBSVideo.observe(viewLifecycleOwner, ::showKBSVideo)
        livePlayViewModel.notifyMessage.observe(viewLifecycleOwner, ::notifyMessage)
        livePlayViewModel.notifyProgress.observe(viewLifecycleOwner, ::notifyProgress)
        // This one comes from the activity-scoped BelteFen view model, not from livePlayViewModel,
        // so a request made from another screen of the same activity can open the dialog here.
        belteFenViewModel.navigationEvents.observe(viewLifecycleOwner, ::showBelteFenDialog)
        livePlayViewModel.usableCouponEvent.observe(viewLifecycleOwner, ::showUsableCouponDialog)


        // UserActionObserver takes this fragment to observe the fragment-scoped
        // userActionViewModel, whose results reach userActionResultViewModel through the factory
        // wiring above.
        UserActionObserver(userActionViewModel).observeViewModel(this)
        val actionViewModel = contentActionViewModel
        // The three content-action observers share one manager, so done, count and share screens
        // all open in the same fragment manager.
        val fragmentManager = this.hideOnUserStayPauseFragmentManager()
        actionViewModel.doneEvents.observe(viewLifecycleOwner, ContentActionDoneEventObserver(fragmentManager))
        actionViewModel.contentIdCountEvents.observe(viewLifecycleOwner, ContentActionCountEventObserver(fragmentManager, actionViewModel))
        actionViewModel.shareEvents.observe(viewLifecycleOwner, ContentActionShareEventObserver(fragmentManager))


        livePlayViewModel.arenaResultVoted.observe(viewLifecycleOwner, ::arenaResultVoted)
        livePlayViewModel.arenaPopularAnswers.observe(viewLifecycleOwner, ::arenaPopularAnswers)
        livePlayViewModel.arenaLoserAnswer.observe(viewLifecycleOwner, ::showArenaLoserAnswer)
        // A tap in the more-contents list opens the tapped content through the live navigator; only
        // the shown (resumed) page takes it.
        recommendedContentViewModel.playRequests
            .filterIsInstance<RecommendedContentsPlayNavDestFragmentArgs>()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(liveNavigatorViewModel::openRecommend)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun dismissTextInputDialog() {
        // This finds the dialog by the literal tag that showTextInputDialog uses, so the two
        // strings must stay equal. If no such dialog is showing, the call does nothing.
        this.hideOnUserStayPauseFragmentManager().findFragmentByTag("TEXT_INPUT_DIALOG_TAG")?.let {
            this.hideOnUserStayPauseFragmentManager().beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    /*
     * Handlers of the live events observed in onViewCreated. A game command that waits for the
     * viewer's confirmation, the chat inputs and the game updates go to the pieces of the page that
     * take them; the other events are shown as their message: show* in the common dialog, notify*
     * as a toast.
     */

    /** Asks the viewer to confirm the game command; a confirmed one is sent like the others. */
    private fun showNewGameInfoDialog(command: GameCommand) {
        // The when covers only Normal and Confirm and is used as an expression, so adding another
        // GameCommand subtype requires a branch here.
        val gameId = when (command) {
            is GameCommand.Normal -> command.gameId
            is GameCommand.Confirm -> command.gameId
        }
        // dispatch5.BlockCommandLambda's game-command case, whose other case (the booster history's block
        // confirm) waits on screens outside this page: sent with the live id read now, errors to
        // handleError, the observer kept in the view model's disposables.
        val send = {
            val vm = livePlayViewModel
            val observer = CallbackCompletableObserver({ vm.handleError(it) }, LiveReadTask())
            vm.gameCommandUseCase.execute(GameCommandUseCase.GameCommandParam(vm.contentId, gameId, command.command)).subscribe(observer)
            observer.addTo(vm.disposables)
            Unit
        }
        // A Normal command is sent at once. A Confirm command is sent only from the dialog's
        // onConfirm, so cancelling or dismissing the dialog sends nothing.
        if (command !is GameCommand.Confirm) {
            send()
            return
        }
        commonConfirmDialog(hideOnUserStayPauseFragmentManager(), null) { dialog ->
            dialog.message { command.confirmMessage }
            dialog.negativeButton({ android.R.string.cancel })
            dialog.positiveButton({ android.R.string.ok }, false)
            dialog.onConfirm(send)
        }
    }

    /**
     * The Unit value carries no data. Pushing true into isExpanded changes backPressedCallback, so
     * the next back press closes the controller instead of stopping the player.
     */
    private fun openVideoController(unit: Unit) {
        livePlayViewModel.isExpanded.onNext(true)
    }

    /** Opens the game-and-chat input under the tag dismissTextInputDialog looks for. */
    private fun showTextInputDialog(args: GameAndChatInputDialogFragmentArgs) {
        // The keyboard is hidden before the dialog opens. The bundle keys repeat the field names
        // of GameAndChatInputDialogFragmentArgs and must match what the dialog reads.
        KeyboardUtils.hide(requireView())
        GameAndChatInputDialogFragment().apply {
            arguments = bundleOf(
                "contentId" to args.contentId,
                "isGalnoTo" to args.isGalnoTo,
                "shouldSelectGame" to args.shouldSelectGame,
                "showGameSelect" to args.showGameSelect,
                "isGripLiveService" to args.isGripLiveService,
                "isSponsorship" to args.isSponsorship
            )
        }.show(hideOnUserStayPauseFragmentManager(), "TEXT_INPUT_DIALOG_TAG")
    }

    /**
     * It reuses the same dialog and tag, so dismissTextInputDialog closes the after-game chat as
     * well.
     */
    private fun showAfterGameChatDialog(args: GameAndChatInputDialogFragmentArgs) = showTextInputDialog(args)

    /**
     * The current live's contentId is attached so that observers of the activity-scoped
     * gameSharedViewModel can tell which live the game belongs to.
     */
    private fun notifyGameUpdate(game: Game) {
        gameSharedViewModel.emitGame(livePlayViewModel.contentId, game)
    }

    /**
     * The result goes out under the same contentId key as notifyGameUpdate.
     */
    private fun notifyGameFinish(result: GameResult) {
        gameSharedViewModel.emitGameResult(livePlayViewModel.contentId, result)
    }

    /** Opens the flash product dialog the shared BelteFen view model asks for. */
    private fun showBelteFenDialog(args: BelteFenDialogFragmentArgs) {
        // Unlike the other dialogs here, this one uses hideOnPipModeFragmentManager. A null tag
        // means dismissTextInputDialog cannot find it by tag.
        BelteFenDialogFragment().apply {
            arguments = args.toBundle()
        }.show(hideOnPipModeFragmentManager(), null)
    }

    /** Opens the live's usable-coupon dialog (ActionHandler's live case: the content id as its argument). */
    private fun showUsableCouponDialog(args: UsableCouponDialogFragmentArgs) {
        // Only contentId is copied into the bundle. Any other field of args does not reach the
        // dialog.
        UsableCouponDialogFragment().apply {
            arguments = bundleOf("contentId" to args.contentId)
        }.show(hideOnUserStayPauseFragmentManager(), null)
    }

    private fun showKBSVideo(url: String) {
        // The URL is handed to whichever activity handles ACTION_VIEW for it, and this page stays
        // underneath.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A throwable with a null message shows nothing. Otherwise its message appears as a middle
     * toast.
     */
    private fun onErrorEvent(throwable: Throwable) {
        throwable.message?.let(commonBrabeLiaViewModel::showMiddleToast)
    }

    /**
     * The dialog has only an OK button and no confirm action, so closing it changes nothing on the
     * page.
     */
    private fun showMessageDialog(message: String) {
        commonConfirmDialog(hideOnUserStayPauseFragmentManager(), null) { dialog ->
            dialog.message { message }
            dialog.positiveButton({ android.R.string.ok })
        }
    }

    /**
     * Every notify* handler below, plus arenaResultVoted and arenaPopularAnswers, ends here, so
     * all of them show a middle toast through the activity-scoped commonBrabeLiaViewModel.
     */
    private fun showToast(message: String) = commonBrabeLiaViewModel.showMiddleToast(message)

    private fun onStartPlugInGame(message: String) = showMessageDialog(message)
    private fun showTwoChoice(message: String) = showMessageDialog(message)
    private fun showTranslationDialog(text: String) = showMessageDialog(text)
    private fun showOxAnswerSelection(message: String) = showMessageDialog(message)
    private fun showArenaLoserAnswer(message: String) = showMessageDialog(message)
    private fun notifyCorrectAnswer(message: String) = showToast(message)
    private fun notifyAIVideoQuestion(message: String) = showToast(message)
    private fun notifyAICorrectAnswer(message: String) = showToast(message)
    private fun notifyAIWrongAnswer(message: String) = showToast(message)
    private fun notifyWrongAnswer(message: String) = showToast(message)
    private fun notifyArenaThanks(message: String) = showToast(message)
    private fun notifyShowUserAnswerPreview(message: String) = showToast(message)
    private fun notifyShowAIAnswerPreview(message: String) = showToast(message)
    private fun notifyReroll(message: String) = showToast(message)
    private fun notifyWriteClap(message: String) = showToast(message)
    private fun notifyCaption(message: String) = showToast(message)
    private fun notifyReservePlayTimer(message: String) = showToast(message)
    private fun notifyGamePaused(message: String) = showToast(message)
    private fun notifyGameRestart(message: String) = showToast(message)
    private fun notifyProduceContent(message: String) = showToast(message)
    private fun notifyGameUrlChanged(message: String) = showToast(message)
    private fun notifyEventFilter(message: String) = showToast(message)
    private fun notifyVideoLiveGameDrawAnswerEvent(message: String) = showToast(message)
    private fun notifyMessage(message: String) = showToast(message)
    private fun notifyProgress(message: String) = showToast(message)
    private fun arenaResultVoted(message: String) = showToast(message)
    private fun arenaPopularAnswers(message: String) = showToast(message)

    companion object LiveFragmentFactory {
        /** The page fragment opens a live with its arguments (ContentFragment), as ClipFragment.Factory. */
        fun newInstance(args: LiveFragmentArgs): LiveFragment = LiveFragment().apply {
            // The args are stored as fragment arguments, which the system keeps when it recreates
            // the fragment, so a recreated LiveFragment still has them.
            arguments = args.toBundle()
        }
    }

    // The presenter of the controls bar (PageBinding.tabBar), fed to the view model's control receiver.
    val noticePresenter = lazy { NoticePresenter({ requireNotNull(viewBinding).tabBar }, livePlayViewModel.controlEventReceiver) }
}
