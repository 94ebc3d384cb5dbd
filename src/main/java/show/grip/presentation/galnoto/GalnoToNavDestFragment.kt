/*
 * Hosts a live screen. createBinding inflates the layout, gives the event views and the
 * product/game views their enter and exit animations, and hands galnoToViewModel's child view
 * models to data binding. onViewCreated then wires LiveData and Flows from activity-scoped,
 * fragment-scoped and custom-owned view models to handler objects, most of which receive this
 * fragment. Activity-scoped view models are shared with other fragments of the same activity,
 * while galnoToViewModel and contentActionViewModel live only as long as this fragment. Lifecycle
 * order matters: result launchers are registered before the fragment starts, back handling is
 * active only between onResume and onPause, and observers, flows and the publisher are tied to
 * viewLifecycleOwner so they end with the view.
 */
package show.grip.presentation.galnoto

import actions.PutPlayableFeedEntries
import actions.SetChatsIsland
import actions.SetEndTime
import actions.ShowCommonConfirmDialog
import actions.ShowDialog
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ext.SdkExtensions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import callbacks.SetBlackIsland
import callbacks.SetUserTemperature
import callbacks.ShowSampleToastMessage
import claims.PrepareClaim
import claims.SetLiveCastInfo
import co.dalleno.chat.ui.adapter.ChatAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import commerce.ActionWithFallback
import commerce.BonusGameCheckSuccess
import commerce.NavigateLiveCast
import commerce.ObserveResultReceiver
import commerce.ShowLatestProductBanner
import app.main.navigation.ContentActionViewModel
import contentfactory.ContentActionViewModelCreator
import core.FragmentLiveCastNavDestBinding
import core.PickerNavigator
import core.ToastShowerNavigator
import dagger.hilt.android.AndroidEntryPoint
import entries.ObserveInputChatType
import entries.PutEventEntries
import entries.SetLiveCastId
import events.SetWhiteIsland
import factories.ScreenshotViewModelCreator
import handlers.GoPcFallbackScreen
import handlers.IsNextFeedVisible
import handlers.SetBonusGameProductAvailable
import info.SetCastInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.SetEventsSlotCount
import listeners.ShowPostReward
import listeners.WebFlowDialogShow
import livecastui.CloseWebFlowDialog
import livecastui.DragListener
import app.handlers.FragmentHost
import livecastui.GalnoToViewModelCreator
import livecastui.NetworkStateAction
import livecastui.OnUnstableNetworkResult
import livecastui.SwipeListener
import app.handlers.VideoPickCallback
import livecastui.WelcomeMessageSending
import logging.SendWebLog
import mappers.ClickEventResponseToAttributeMapper
import menus.RenderContentActionMenu
import owners.FilterControlOwnerProducer
import app.permission.registerPermissionLauncher
import permissionset.ImagesPermission
import permissionset.PermissionSet
import permissionset.VideosPermission
import posts.SetEndPost
import renderers.ShowEvents
import results.PermissionResultCallback
import app.gameresult.ScreenshotViewModel
import show.grip.presentation.ScreenshotSharedViewModel
import show.grip.presentation.filtercontrol.FilterControlSharedViewModel
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.game.GameSharedViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import state.RenderCommerceState
import transition.ViewLayoutTransition
import extensions.call
import app.common2.dp
import util.findComponentActivity
import util.hostFragmentManager
import util.observeOnce
import app.viewmodel2.SavedStateViewModelFactoryProducer
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import rtmp.streaming.OpenGlRtmpPublisher
import androidx.lifecycle.LifecycleEventObserver
import media2.BitrateChecker
import timber.log.Timber

@AndroidEntryPoint
class GalnoToNavDestFragment :
    Hilt_GalnoToNavDestFragment<FragmentLiveCastNavDestBinding>() {

    /**
     * activityViewModels returns the instance held by the activity, so every fragment of that
     * activity asking for this type shares it; internal lets other code in the module reach it.
     */
    internal val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: GalnoToNavigatorViewModel by activityViewModels()
    private val webFlowDialogViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val gameAndChatInputViewModel: GameAndChatInputSharedViewModel by activityViewModels()
    private val gameViewModel: GameSharedViewModel by activityViewModels()
    internal val screenshotViewModel: ScreenshotSharedViewModel by activityViewModels()
    private val belteFenViewModel: BelteFenSharedViewModel by activityViewModels()
    private val qnaInputViewModel: QnAInputSharedViewModel by activityViewModels()
    /**
     * Registered in a property initializer so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires; images and videos permissions are requested
     * together, and each value emitted by permissionRequest is passed as the launcher input.
     */
    private val mediaPickerLauncher: ActivityResultLauncher<() -> Unit> = registerPermissionLauncher(
        PermissionSet.empty().plus(ImagesPermission).plus(VideosPermission),
        PermissionResultCallback(this, 4)
    )
    /**
     * Activity-scoped but built through a custom factory producer; the factory is only used the
     * first time the activity creates it, and later requests get the existing instance.
     */
    private val interactionViewModel: ScreenshotViewModel by activityViewModels(
        factoryProducer = ViewModelFactoryProducer(ScreenshotViewModelCreator(this, 3))
    )
    /**
     * The ownerProducer picks the ViewModelStoreOwner that holds this view model, so its lifetime
     * follows that owner rather than necessarily this fragment.
     */
    private val filterControlViewModel: FilterControlSharedViewModel by viewModels(
        ownerProducer = FilterControlOwnerProducer(this, 3)
    )
    private val contentActionViewModel: ContentActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(ContentActionViewModelCreator(this, 7))
    )
    /**
     * Fragment-scoped; its child view models (player, chat, product, media, game, input) are what
     * createBinding binds into the layout.
     */
    val galnoToViewModel: GalnoToViewModel by viewModels(
        factoryProducer = SavedStateViewModelFactoryProducer(this, GalnoToViewModelCreator(this, 0))
    )

    /**
     * Starts disabled so back presses go to other callbacks until onResume enables it; when
     * enabled it only fires backPressEvent, leaving the reaction to whatever observes that event.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            galnoToViewModel.backPressEvent.call()
        }
    }

    /**
     * Inflates without attaching to container because the fragment attaches the root itself, then
     * sets up the chat list, layout transitions, data binding variables and drag/swipe listeners.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveCastNavDestBinding {
        val binding = FragmentLiveCastNavDestBinding.inflate(inflater, container, false)
        val interactionView = binding.interactionView
        // A null item animator turns off RecyclerView's default insert/change animations, so chat
        // rows update in place without fading or moving.
        interactionView.chatRecyclerView.itemAnimator = null
        interactionView.chatRecyclerView.adapter = ChatAdapter()
        // 이벤트 뷰 등장/퇴장 애니메이션
        val eventEnterAnimation = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 60f.dp.toFloat(), 0f)
        val eventAlphaAnimation = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        // The target is left null because the animator is only used through the layout transitions
        // below; on enter the view slides from 60f.dp to the right back to 0 while fading in, over
        // 500 ms.
        val eventEnterAnimator = ObjectAnimator.ofPropertyValuesHolder(null as Any?, eventEnterAnimation, eventAlphaAnimation).apply {
            duration = 500
        }
        // Mirror of the enter animation: from 0 to 60f.dp to the right while fading from opaque to
        // transparent, also 500 ms.
        val eventExitAnimation = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 60f.dp.toFloat())
        val eventAlphaExitAnimation = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        val eventExitAnimator = ObjectAnimator.ofPropertyValuesHolder(null as Any?, eventExitAnimation, eventAlphaExitAnimation).apply {
            duration = 500
        }

        // The same two animator instances are registered for both eventView and
        // eventSecondaryView, keyed by view id, so both event views enter and leave identically.
        interactionView.root.layoutTransition = ViewLayoutTransition().apply {
            addViewAnimator(interactionView.eventView.id, LayoutTransition.DISAPPEARING, eventExitAnimator, null)
            addViewAnimator(interactionView.eventView.id, LayoutTransition.APPEARING, eventEnterAnimator, null)
            addViewAnimator(interactionView.eventSecondaryView.id, LayoutTransition.DISAPPEARING, eventExitAnimator, null)
            addViewAnimator(interactionView.eventSecondaryView.id, LayoutTransition.APPEARING, eventEnterAnimator, null)
        }

        // 상품/게임 뷰 등장/퇴장 애니메이션
        val handEnterAnimation = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -120f.dp.toFloat(), 0f)
        val handScaleXAnimation = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
        val handScaleYAnimation = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        val handTranslationYAnimation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 90f.dp.toFloat(), 0f)
        val handAlphaAnimation = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        // All holders run together: the view grows from scale 0 to 1 while moving from 120f.dp
        // left and 90f.dp below to its place and fading in, over 400 ms.
        val handEnterAnimator = ObjectAnimator.ofPropertyValuesHolder(
            null as Any?,
            handScaleXAnimation,
            handScaleYAnimation,
            handEnterAnimation,
            handTranslationYAnimation,
            handAlphaAnimation
        ).apply {
            duration = 400
        }
        val handExitAnimation = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -120f.dp.toFloat())
        val handScaleXExitAnimation = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f)
        val handScaleYExitAnimation = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        val handTranslationExitYAnimation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 90f.dp.toFloat())
        val handAlphaExitAnimation = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        // Reverse of the enter animation: shrinks to scale 0 while moving to 120f.dp left and
        // 90f.dp down and fading out, over 400 ms.
        val handExitAnimator = ObjectAnimator.ofPropertyValuesHolder(
            null as Any?,
            handScaleXExitAnimation,
            handScaleYExitAnimation,
            handExitAnimation,
            handTranslationExitYAnimation,
            handAlphaExitAnimation
        ).apply {
            duration = 400
        }
        // Product and game views share one pair of animators, so whichever of them appears or
        // disappears in productGameContainer gets the same motion.
        interactionView.productGameContainer.layoutTransition = ViewLayoutTransition().apply {
            addViewAnimator(interactionView.activatedProductViewBinding.id, LayoutTransition.DISAPPEARING, handExitAnimator, null)
            addViewAnimator(interactionView.activatedProductViewBinding.id, LayoutTransition.APPEARING, handEnterAnimator, null)
            addViewAnimator(interactionView.gameFragment.id, LayoutTransition.DISAPPEARING, handExitAnimator, null)
            addViewAnimator(interactionView.gameFragment.id, LayoutTransition.APPEARING, handEnterAnimator, null)
        }
        // Without a lifecycle owner, LiveData expressions in the layout are not observed; using
        // the view lifecycle stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Taking the child view models from galnoToViewModel means the layout and the fragment's
        // own observers read the same state.
        binding.playerViewModel = galnoToViewModel.playerViewModel
        binding.chatViewModel = galnoToViewModel.chatViewModel
        binding.productViewModel = galnoToViewModel.productViewModel
        binding.mediaViewModel = galnoToViewModel.mediaViewModel
        binding.gameViewModel = galnoToViewModel.gameViewModel
        binding.inputViewModel = galnoToViewModel.inputViewModel
        binding.dragLayout.addListener(DragListener(this))
        binding.swipeLayout.addListener(SwipeListener(this))
        binding.root.requestFocus()
        return binding
    }

    /**
     * Hilt-injected; usable from onAttach onward, not during construction.
     */
    @Inject lateinit var brabeLiaNavigator: ToastShowerNavigator
    @Inject lateinit var pickerNavigator: PickerNavigator
    /**
     * Assigned only in onCreate when the system photo picker is available; reading it otherwise
     * throws UninitializedPropertyAccessException, which is why showMediaPicker repeats the same
     * check.
     */
    private lateinit var picker: ActivityResultLauncher<PickVisualMediaRequest>

    @Inject lateinit var interactionFactory: ScreenshotViewModel.Factory
    @Inject lateinit var contentActionFactory: ContentActionViewModel.ContentActionViewModelFactory
    @Inject lateinit var viewModelFactory: GalnoToViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True on Android 13+, or on Android 11+ whose R extension version is at least 2; for
        // example an Android 12 device at extension version 1 gets no picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
                )
        ) {
            picker = registerForActivityResult(
                ActivityResultContracts.PickVisualMedia(),
                VideoPickCallback(this)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Disabling here and enabling in onResume limits back interception to the time this
        // fragment is resumed.
        onBackPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed; if
        // findComponentActivity returns null no callback is added, so back presses never reach
        // backPressEvent.
        findComponentActivity()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        with(galnoToViewModel) {
            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
            // recreating the view from the back stack does not stack duplicate observers.
            clickEventResponse.observe(viewLifecycleOwner, Observer(ClickEventResponseToAttributeMapper(this@GalnoToNavDestFragment, 4)))
            whiteIsland.observe(viewLifecycleOwner, Observer(SetWhiteIsland(this@GalnoToNavDestFragment, 11)))
            blackIsland.observe(viewLifecycleOwner, Observer(SetBlackIsland(this@GalnoToNavDestFragment, 6)))
            chatsIsland.observe(viewLifecycleOwner, Observer(SetChatsIsland(this@GalnoToNavDestFragment, 11)))
            userTemperature.observe(viewLifecycleOwner, Observer(SetUserTemperature(this@GalnoToNavDestFragment, 9)))
            backPressEvent.observe(viewLifecycleOwner, Observer(SetCastInfo(this@GalnoToNavDestFragment, 6)))
            galnoToInfo.observe(viewLifecycleOwner, Observer(SetLiveCastInfo(this@GalnoToNavDestFragment, 2)))
            endTime.observe(viewLifecycleOwner, Observer(SetEndTime(this@GalnoToNavDestFragment, 9)))
            endPost.observe(viewLifecycleOwner, Observer(SetEndPost(this@GalnoToNavDestFragment, 5)))
            events.observe(viewLifecycleOwner, Observer(ShowEvents(this@GalnoToNavDestFragment, 8)))
            eventsSlotCount.observe(viewLifecycleOwner, Observer(SetEventsSlotCount(this@GalnoToNavDestFragment, 12)))
            eventEntries.observe(viewLifecycleOwner, Observer(PutEventEntries(this@GalnoToNavDestFragment, 7)))
            playableFeedEntries.observe(viewLifecycleOwner, Observer(PutPlayableFeedEntries(this@GalnoToNavDestFragment, 5)))
            nextFeedVisible.observe(viewLifecycleOwner, Observer(IsNextFeedVisible(this@GalnoToNavDestFragment, 10)))
            // galnoToId and bonusGameProductAvailable are delivered at most once per observeOnce
            // registration, unlike the other observers, which react to every change.
            galnoToId.observeOnce(viewLifecycleOwner, Observer(SetLiveCastId(this@GalnoToNavDestFragment, 8)))
            bonusGameProductAvailable.observeOnce(viewLifecycleOwner, Observer(SetBonusGameProductAvailable(this@GalnoToNavDestFragment, 10)))
            // A new FragmentHost is built for each view with the host fragment manager, and each
            // fragmentHostEvent value is handed to its show method.
            val fragmentHost = FragmentHost(requireContext(), hostFragmentManager())
            fragmentHostEvent.observe(viewLifecycleOwner, Observer(fragmentHost::show))
            commerceState.observe(viewLifecycleOwner, Observer(RenderCommerceState(this@GalnoToNavDestFragment, 7)))
            claimEvent.observe(viewLifecycleOwner, Observer(PrepareClaim(this@GalnoToNavDestFragment, 2)))
            resultReceiverEvent.observe(viewLifecycleOwner, Observer(ObserveResultReceiver(this@GalnoToNavDestFragment, 3)))
            bonusGameCheckSuccess.observe(viewLifecycleOwner, Observer(BonusGameCheckSuccess(this@GalnoToNavDestFragment, 2)))
            belteFenViewModel.latestProduct.observe(viewLifecycleOwner, Observer(ShowLatestProductBanner(this@GalnoToNavDestFragment, 6)))
            inputChatType.observe(viewLifecycleOwner, Observer(ObserveInputChatType(this@GalnoToNavDestFragment, 10)))
        }
        // This scope is cancelled when the view is destroyed, which ends the networkUnstable
        // collection started below.
        val scope = viewLifecycleOwner.lifecycleScope
        galnoToViewModel.networkUnstable.onEach(NetworkStateAction(this, null))
            .launchIn(scope)
        // Publishes the camera view to the live's ingest address once it is loaded, and stops with the view.
        // The camera view is the player's preview, placed in the player's view.
        val preview = OpenGlView(requireContext()).also(requireBinding().playerView::addView)
        // Only onError and onWarning do anything, logging the message as a Timber warning; the
        // other callbacks are ignored.
        val publisher = OpenGlRtmpPublisher(preview, object : BitrateChecker {
            override fun onConnected() = Unit
            override fun onDisconnect() = Unit
            override fun onError(message: String) = Timber.w(message)
            override fun onStarted() = Unit
            override fun onStopped() = Unit
            override fun onWarning(message: String) = Timber.w(message)
        })
        // Each streamInfo value is passed to bind, so the publisher follows every change while the
        // view exists.
        galnoToViewModel.playerViewModel.streamInfo.observe(viewLifecycleOwner, publisher::bind)
        // On the view's ON_DESTROY, bind receives null; streamInfo is observed with the same
        // owner, so no later value reaches bind for this view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) publisher.bind(null)
        })
        // WelcomeMessageSending is passed directly rather than wrapped, so it is itself the
        // observer.
        galnoToViewModel.welcomeMessage.observe(viewLifecycleOwner, WelcomeMessageSending(this, 0))
        navigatorViewModel.navigationEvent.observe(viewLifecycleOwner, Observer(NavigateLiveCast(this, 8)))
        navigatorViewModel.pcFallbackEvent.observe(viewLifecycleOwner, Observer(GoPcFallbackScreen(this, 8)))
        webFlowDialogViewModel.showDialogEvent.observe(viewLifecycleOwner, Observer(WebFlowDialogShow(this, 1)))
        webFlowDialogViewModel.closeDialogEvent.observe(viewLifecycleOwner, Observer(CloseWebFlowDialog(this, 0)))
        webFlowDialogViewModel.actionWithFallbackEvent.observe(viewLifecycleOwner, Observer(ActionWithFallback(this, 8)))
        webFlowDialogViewModel.sampleToastMessage.observe(viewLifecycleOwner, Observer(ShowSampleToastMessage(this, 11)))
        webFlowDialogViewModel.postReward.observe(viewLifecycleOwner, Observer(ShowPostReward(this, 14)))
        webFlowDialogViewModel.attendanceReward.observe(viewLifecycleOwner, Observer(ShowDialog(this, 6)))
        webFlowDialogViewModel.commonConfirmDialog.observe(viewLifecycleOwner, Observer(ShowCommonConfirmDialog(this, 10)))
        // Captured once and reused; the content-action handlers receive this fragment manager
        // instead of the fragment.
        val fragmentManager = hostFragmentManager()
        with(contentActionViewModel) {
            webLog.observe(viewLifecycleOwner, Observer(SendWebLog(fragmentManager, 1)))
            // Inside with, this is contentActionViewModel, so the menu renderer gets both the
            // manager and that view model.
            contentActionMenu.observe(viewLifecycleOwner, Observer(RenderContentActionMenu(4, fragmentManager, this)))
            shareDialog.observe(viewLifecycleOwner, Observer(ShowDialog(fragmentManager, 22)))
        }

        // Collection runs only while the view is at least STARTED and restarts after
        // onStop/onStart, so a launch is attempted only while the screen is visible.
        galnoToViewModel.permissionRequest
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(mediaPickerLauncher::launch)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A fragment manager keeps one listener per key, so this replaces any earlier one and is
        // removed when the view lifecycle is destroyed; the dialog must set its result under this
        // same key.
        hostFragmentManager().setFragmentResultListener(
            "UNSTABLE_NETWORK_DIALOG_RESULT",
            viewLifecycleOwner,
            OnUnstableNetworkResult(this, 0)
        )
    }

    /**
     * Uses the system photo picker when it was registered in onCreate.
     */
    fun showMediaPicker() {
        // Same check as onCreate, so picker is only touched when it was initialized; on other
        // devices this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
                )
        ) {
            // ImageAndVideo lets the user choose either kind of media; the chosen item goes to the
            // VideoPickCallback registered in onCreate.
            picker.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
            )
        }
    }
}
