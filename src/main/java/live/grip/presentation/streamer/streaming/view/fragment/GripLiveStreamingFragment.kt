/*
 * Builds and runs the streamer's live-broadcast screen on top of a bound layout, wiring the start,
 * countdown, interaction, streaming and controller views to state objects held by a screen-scoped
 * view model. Creating the binding fills texts, hides unused controls and attaches the view
 * model's state objects as binding listeners. Observing then routes each view model event stream
 * to a matching observer or handler, most of which talk back through this fragment or the shared
 * dialog host. Dialog results come back through a keyed fragment result listener, and an
 * end-of-stream signal finishes the host activity.
 */
package live.grip.presentation.streamer.streaming.view.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import binding.FragmentGripLiveStreamingBinding
import co.dalleno.android.bsmediapicker.BSMediaPickerFragment
import co.dalleno.chat.ui.adapter.ChatAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import common.ViewEventObserver
import app.dialog.binding.DialogHost
import display.WindowUtil
import event.HelperEventHandler
import app.viewmodel2.ViewModelFactoryProducer
import handler.DialogEventHandler
import handler.ErrorDialogHandler
import helper.StreamingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listener.CountDownObserver
import ui.streaming.listener.MediaPickerObserver
import ui.streaming.listener.NetworkChangeListener
import listener.StreamEndedFlow
import ui.streaming.listener.StreamingBindingListener
import ui.streaming.listener.StreamingJcBindingListener
import banner2.SwitchObserver
import permission.PermissionObserver
import discover.callbacks.PopupHandler
import result.UnstableNetworkResultListener
import show.grip.presentation.filtercontrol.FilterControlSharedViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel
import status.StreamStatusObserver
import toast.ShowToastHandler
import app.animation.AnimatedLayoutTransition
import util.FragmentUtil
import util.ScreenUtil
import util.SoftInputUtil
import util.SystemUiUtil
import viewmodel.GripLiveStreamingViewModel
import viewmodel.GripLiveStreamingViewModelFactory

/**
 * Also receives media picker results through MediaSelectListener, so a picker launched from this
 * screen reports straight back here.
 */
class GripLiveStreamingFragment : Hilt_GripLiveStreamingFragment<FragmentGripLiveStreamingBinding>(), BSMediaPickerFragment.MediaSelectListener {
    /**
     * Field-injected, so it must be filled before the view model below is first read; the lazy
     * delegate only calls create() on first access.
     */
    @Inject
    lateinit var streamingViewModelFactory: GripLiveStreamingViewModelFactory

    private val gameChatInputViewModel by activityViewModels<GameAndChatInputSharedViewModel>()

    private val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val filterControlViewModel by viewModels<FilterControlSharedViewModel>(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })

    /**
     * Built through the injected factory and scoped to this fragment, so it outlives view
     * recreation but not the fragment.
     */
    private val streamingViewModel by viewModels<GripLiveStreamingViewModel>(
        factoryProducer = ViewModelFactoryProducer(this) { streamingViewModelFactory.create() }
    )

    /**
     * Both helpers are lazy, so they are created on first use and then reused by every observer
     * that takes them.
     */
    private val streamingHelper by lazy { StreamingHelper(this) }

    private val streamSettingsModel by lazy { DialogHost(this) }

    /**
     * Hands the picked media to mediaInput, the same object bound as thirdListener, so the layout
     * sees the selection through its existing binding.
     */
    override fun onMediaSelected(isVideo: Boolean, mediaUri: Uri) {
        streamingViewModel.mediaInput.onMediaSelected(isVideo, mediaUri)
    }

    /**
     * Inflates without attaching to parent; the fragment machinery attaches the returned root.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        FragmentGripLiveStreamingBinding.inflate(inflater, parent, false).apply {
            startView.subtitleText.setText(2132019641)
            startView.titleText.setText(2132019626)
            startView.positionText.setText(2132019642)
            startView.durationText.setText(2132019627)
            startView.actionButton.setText(2132019640)
            startView.includedBar.labelText.setText(2132019630)

            countDownView.actionButton.setText(2132019539)

            // Hides the share and game controls, drops the chat list's item animator and gives the
            // list a fresh ChatAdapter.
            interactionView.apply {
                shareButton.isGone = true
                recyclerView.itemAnimator = null
                recyclerView.adapter = ChatAdapter()

                footerLayout.layoutTransition = AnimatedLayoutTransition().apply {
                    // Shrinks the view toward the bottom left while fading it out
                    val disappearAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        null,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                        PropertyValuesHolder.ofFloat(
                            View.TRANSLATION_X, 0f, -ScreenUtil.dpToPx(120f).toFloat()
                        ),
                        PropertyValuesHolder.ofFloat(
                            View.TRANSLATION_Y, 0f, ScreenUtil.dpToPx(90f).toFloat()
                        ),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                    ).apply { duration = 400L }

                    // Exact reverse of the animator above: a view starts 120 dp left, 90 dp down,
                    // at scale 0 and alpha 0, and returns to its place at full size.
                    val appearAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        null,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
                        PropertyValuesHolder.ofFloat(
                            View.TRANSLATION_X, -ScreenUtil.dpToPx(120f).toFloat(), 0f
                        ),
                        PropertyValuesHolder.ofFloat(
                            View.TRANSLATION_Y, ScreenUtil.dpToPx(90f).toFloat(), 0f
                        ),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                    ).apply { duration = 400L }

                    // Both the activated product view and the game fragment get the same pair, the
                    // shrinking animator with 3 and the growing one with 2, so they leave and
                    // enter the footer alike.
                    setPixel(activatedProductViewBinding.id, 3, disappearAnimator, null)
                    setPixel(activatedProductViewBinding.id, 2, appearAnimator, null)
                    setPixel(gameFragment.id, 3, disappearAnimator, null)
                    setPixel(gameFragment.id, 2, appearAnimator, null)
                }
                actionButton.setHint(2132019546)
                gameButton.isGone = true
                gameText.isGone = true
                stockText.setText(2132019572)
                countText.setText(2132019568)
                subtitleText.setText(2132019570)
                helpText.setText(2132019576)
                rankText.setText(2132019574)
                priceText.setText(2132019575)
                titleText.setText(2132019571)

                cameraGuideView.setDescriptionText(2132019742)
            }

            // Ties the binding's observation to the view lifecycle, so bound updates stop once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Reads the current value once at binding time; later changes to streamInfo do not
            // reach this listener through this assignment.
            seventhListener = streamingViewModel.streamInfo.value
            firstListener = streamingViewModel.startState
            secondListener = streamingViewModel.countDownState
            thirdListener = streamingViewModel.mediaInput
            fourthListener = streamingViewModel.interactionState
            fifthListener = streamingViewModel.chatState
            sixthListener = streamingViewModel.controlState
            // Both listeners receive this fragment, so the streaming and controller views report
            // back to it.
            streamingView.addListener(StreamingBindingListener(this@GripLiveStreamingFragment))
            controllerView.addListener(StreamingJcBindingListener(this@GripLiveStreamingFragment))
        }

    override fun initWindow() {
        this.requireActivity().window.apply {
            // Clears no-limits layout and sets fits-system-windows so content is laid out inside
            // the system bars, then passes 0 for the decor view's system UI visibility.
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            WindowUtil.setFitsSystemWindows(this, true)
            SystemUiUtil.setSystemUiVisibility(0, decorView)
        }
        // Called only after the window flags above are applied.
        onWindowReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound in onCreate, before any view exists, so the soft input mode is in place when the
        // layout first shows.
        SoftInputUtil.bindSoftInputMode(this)
    }

    override fun observeViewModel() {
        with(streamingViewModel) {
            // Every observer is tied to viewLifecycleOwner, so observers are dropped when the view
            // is destroyed and are not doubled when it is recreated.
            viewEvent.observe(viewLifecycleOwner, ViewEventObserver(this@GripLiveStreamingFragment, 1))
            helperEvent.observe(viewLifecycleOwner, HelperEventHandler(streamingHelper))
            filterControlDialogEvent.observe(viewLifecycleOwner, streamSettingsModel::showFilterControlDialog)
            streamStatus.observe(viewLifecycleOwner, StreamStatusObserver(this@GripLiveStreamingFragment, 1))
            dialogEvent.observe(viewLifecycleOwner, DialogEventHandler(streamSettingsModel))
            countDownEvent.observe(viewLifecycleOwner, CountDownObserver(this@GripLiveStreamingFragment))
            networkState.observe(viewLifecycleOwner, NetworkChangeListener(this@GripLiveStreamingFragment))
            mediaPickerEvent.observe(viewLifecycleOwner, MediaPickerObserver(this@GripLiveStreamingFragment))
            errorDialogEvent.observe(viewLifecycleOwner, ErrorDialogHandler(streamSettingsModel))
            switchEvent.observe(viewLifecycleOwner, SwitchObserver(this@GripLiveStreamingFragment))
            permissionEvent.observe(viewLifecycleOwner, PermissionObserver(this@GripLiveStreamingFragment, 1))
            popupEvent.observe(viewLifecycleOwner, PopupHandler(streamSettingsModel))
            // Each emission finishes the host activity; collection runs in the view lifecycle
            // scope and is cancelled with the view.
            StreamEndedFlow(streamEnded)
                .onEach { requireActivity().finish() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            toastEvent.observe(viewLifecycleOwner, ShowToastHandler(commonToastViewModel))
            // Only results set under this exact key reach the listener; AndroidX holds a result
            // until the view lifecycle is at least STARTED, and registering the key again replaces
            // the earlier listener.
            FragmentUtil.findFragmentManager(this@GripLiveStreamingFragment).setFragmentResultListener(
                "UNSTABLE_NETWORK_DIALOG_RESULT",
                viewLifecycleOwner,
                UnstableNetworkResultListener(this@GripLiveStreamingFragment, 13)
            )
        }
    }

    /**
     * A close request only opens a confirmation through the dialog host and does not close the
     * screen by itself.
     */
    override fun onCloseRequested() {
        streamSettingsModel.showConfirmClose()
    }
}
