package show.grip.presentation.streamer.create.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.adapter2.LiveStreamingCallbackAdapter
import bindings.CreateStreamingBinding
import app.functional.CallbackDispatcher2
import app.dispatch8.ClickActionListener
import app.ui.click3.ClickDispatcher
import app.chat.clicks.MultiClickListener
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import co.dalleno.punishment.ui.shared.PunishmentSharedViewModel
import app.click.ActionClickListener
import createform.AttachClickListener
import form.listeners.ChatClickListener
import form.listeners.CoverImageFormState
import form.listeners.DateTimeClickListener
import createform.HintTextWatcher
import createform.ImeTouchListener
import createform.InputTextWatcher
import form.listeners.MediaClickListener
import app.presentation.factory.MultiActionClickListener
import app.ui.actions3.CreateStreamingViewModel
import app.ui.actions3.CreateStreamingViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import factorycallbacks.FragmentFactoryCallback
import app.common2.hideOnUserStayPauseFragmentManager
import app.guide.dialog.GuideDialogHolder
import imagechooser.ContextHolder
import app.imagepick.ImageChooser
import app.imagepicker.FragmentManagerHolder
import app.imagepicker.FragmentManagerHolder2
import app.imagepicker.FragmentViewEventHolder
import app.imagepicker.ImagePickerDependencies
import inputfilters.TextInputFilters
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.NavControllerFinder
import permission.PermissionChecker
import nav.routing.ProductNavigator
import app.callbacks3.ProfileActionInvoker
import app.reviewdetail.wiring.ReviewDetailDependencies
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import show.grip.presentation.calletra.CalleTraSharedViewModel
import app.dispatch3.FragmentBindingProvider
import app.streamer.fragment.MaybeFillDefaultCoroutine
import app.streamer.fragment.ObserveSharedDataCoroutine
import app.dispatch4.SwitchingSupplier
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class GripShowCreateStreamingFragment :
    BindingFragment<CreateStreamingBinding>() {

    @Inject
    lateinit var navigator: CreateStreamingViewModelFactory

    /**
     * Activity-scoped, so other fragments in the same activity see the same instance and can
     * exchange state or events through it.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val productSelectionViewModel: ProductSelectionSharedViewModel by activityViewModels()

    private val calleTraViewModel: CalleTraSharedViewModel by activityViewModels()

    private val settingMapViewModel: SettingMapSharedViewModel by activityViewModels()

    private val punishmentViewModel: PunishmentSharedViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike the activity-scoped view models above. Its state is dropped
     * when this fragment is finally destroyed and is not shared with sibling screens.
     */
    private val streamingViewModel: CreateStreamingViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = ViewModelFactoryProducer(FragmentFactoryCallback(this, 1))
    )

    /**
     * Built when the fragment is constructed, before any view exists, and keyed to
     * viewLifecycleOwnerLiveData. Subscriptions added here follow the view's lifecycle, not the
     * fragment's, so they end each time the view is destroyed, for example when the fragment goes
     * onto the back stack.
     */
    private val disposables = LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreateStreamingBinding {
        return CreateStreamingBinding.inflate(inflater, container)
    }

    /**
     * Needed because a touch listener is set on descriptionEditText further down.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up once per view creation. The navigator and everything built from it are tied to
        // this view instance.
        val navController = NavControllerFinder.find(this)
        val productNavigator = ProductNavigator(navController)
        val permissionChecker = PermissionChecker(requireContext())
        val reviewDetailDependencies = ReviewDetailDependencies(
            permissionChecker,
            streamingViewModel,
            productNavigator,
            disposables
        )

        val imageDependencies = ImagePickerDependencies(
            requireContext(),
            ImageChooser(this),
            ContextHolder(requireContext()),
            streamingViewModel,
            hideOnUserStayPauseFragmentManager,
            disposables
        )

        val bindingProvider = FragmentBindingProvider(this, 0)
        val formState = CoverImageFormState(
            bindingProvider,
            productNavigator,
            streamingViewModel.uiStateLiveData,
            streamingViewModel,
            reviewDetailDependencies,
            imageDependencies,
            commonToastViewModel
        )

        // bindingProvider() is called at each use and is only valid while the view exists.
        // Listeners created here must not outlive the view.
        bindingProvider().backButton.setOnClickListener(ActionClickListener(formState, 0))
        bindingProvider().thumbnailButton.setOnClickListener(MediaClickListener(formState, 0))
        bindingProvider().productButton.setOnClickListener(AttachClickListener(formState, 0))
        bindingProvider().guideButton.setOnClickListener(MultiClickListener(formState, 1))
        bindingProvider().startButton.setOnClickListener(ClickActionListener(formState, 1))
        bindingProvider().scheduleButton.setOnClickListener(DateTimeClickListener(formState, 0))

        val descriptionEditText = bindingProvider().descriptionEditText
        // Keyboard shows a Done action for the plain-text input
        descriptionEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes only the type reported to the keyboard. The view's existing key
        // listener and line settings stay as declared, while the keyboard still offers the Done
        // action.
        descriptionEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Touch events reach this listener before the view's own handling.
        descriptionEditText.setOnTouchListener(ImeTouchListener())
        descriptionEditText.addTextChangedListener(InputTextWatcher(formState))

        bindingProvider().chatButton.setOnClickListener(ChatClickListener(formState, 0))
        bindingProvider().locationButton.setOnClickListener(MultiActionClickListener(formState, 0))
        bindingProvider().locationClearButton.setOnClickListener(ClickDispatcher(formState, 1))

        val titleEditText = bindingProvider().titleLayout.titleEditText
        // Replaces any filters already set on the field with the shared set.
        titleEditText.filters = TextInputFilters.filters
        titleEditText.addTextChangedListener(HintTextWatcher(formState))

        bindingProvider().noticeInputView.setOnNoticeInputsChanged(CallbackDispatcher2(formState, 3))
        bindingProvider().profileButton.setOnClickListener(ProfileActionInvoker(formState, 1))

        // hideOnUserStayPauseFragmentManager and childFragmentManager are different managers,
        // wrapped separately so the guide dialog logic can use each one.
        val fragmentManagerHolder = FragmentManagerHolder(hideOnUserStayPauseFragmentManager)
        val fragmentManagerHolder2 = FragmentManagerHolder2(childFragmentManager)
        val fragmentViewEventHolder = FragmentViewEventHolder(
            hideOnUserStayPauseFragmentManager,
            streamingViewModel
        )
        val guideDialogHolder = GuideDialogHolder(
            SwitchingSupplier(this, 1),
            fragmentManagerHolder,
            fragmentManagerHolder2,
            fragmentViewEventHolder
        )

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // recreated view then registers one fresh observer instead of stacking duplicates on the
        // fragment lifecycle.
        streamingViewModel.uiStateLiveData.observe(
            viewLifecycleOwner,
            LiveStreamingCallbackAdapter(guideDialogHolder)
        )

        // Collection pauses when the view drops below STARTED and resumes on return. The job is
        // cancelled with the view's lifecycleScope when the view is destroyed.
        punishmentViewModel.sharedEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(ObserveSharedDataCoroutine(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs on every view creation and is cancelled if the view is destroyed before the block
        // finishes.
        viewLifecycleOwner.lifecycleScope.launch(block = MaybeFillDefaultCoroutine(this, null))
    }
}
