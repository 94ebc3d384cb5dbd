/*
 * Runs the screen where a streamer sets up a new stream. It builds a fragment-scoped
 * CreateStreamingViewModel from an injected factory that receives several activity-scoped shared
 * view models, then wires the inflated binding to it. onViewCreated gathers the review and image
 * helpers into one CoverImageFormState, and every click listener, text watcher and input notice
 * reaches the view model, navigator or pickers through that state. Subscriptions started by taps
 * share one LifecycleCompositeDisposable. UI state is observed by a GuideDialogHolder, and any
 * event from the punishment view model navigates up.
 */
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.CreateStreamingBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import co.dalleno.punishment.ui.shared.PunishmentSharedViewModel
import form.listeners.CoverImageFormState
import form.listeners.QueryTextWatcher
import form.listeners.InputTextWatcher
import form.listeners.ParentTouchInterceptListener
import app.main.navigation.InputFilterHolder
import app.ui.actions3.CreateStreamingViewModel
import app.ui.actions3.CreateStreamingViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import app.common2.hideOnUserStayPauseFragmentManager
import app.guide.dialog.GuideDialogHolder
import app.imagepick.ContextHolder
import app.imagepick.ImageChooser
import app.imagepicker.FragmentManagerHolder
import app.imagepicker.FragmentViewEventHolder
import app.imagepicker.ImagePickerDependencies
import app.permission.types.LocationPermission
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavControllerFinder
import permission.PermissionChecker
import nav.routing.ProductNavigator
import app.reviewdetail.wiring.ReviewDetailDependencies
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import show.grip.presentation.calletra.CalleTraSharedViewModel
import app.streamer.fragment.CreateStreamingFragmentArgs
import app.viewmodel2.ViewModelFactoryProducer
import timber.log.Timber

/**
 * Hilt generates the Hilt_GripShowCreateStreamingFragment base class extended here, and that base
 * performs the field injection this class relies on.
 */
@AndroidEntryPoint
class GripShowCreateStreamingFragment :
    Hilt_GripShowCreateStreamingFragment<CreateStreamingBinding>() {

    /**
     * Read only inside the factory lambda below, so it must be injected before streamingViewModel
     * is first accessed; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: CreateStreamingViewModelFactory

    /**
     * Activity-scoped, so it is the same instance other fragments in this activity get and it
     * outlives this fragment.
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
    // navArgs and findNavController are read when the view model is first built, so the fragment
    // must already have its arguments and be attached to a NavController.
    private val streamingViewModel: CreateStreamingViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = ViewModelFactoryProducer {
            // This ProductNavigator is built once, together with the view model, and is a separate
            // instance from the one onViewCreated builds for the click handlers.
            navigator.create(
                calleTraViewModel = calleTraViewModel,
                productSelectionViewModel = productSelectionViewModel,
                settingMapViewModel = settingMapViewModel,
                commonToastViewModel = commonToastViewModel,
                productNavigator = ProductNavigator(findNavController()),
                streamingType = navArgs<CreateStreamingFragmentArgs>().value.type,
            )
        }
    )

    /**
     * Created when the fragment is constructed and given the fragment plus its view-lifecycle
     * LiveData; the review helper, the image helper and both tap subscriptions below all add to
     * this one instance.
     */
    private val disposables = LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreateStreamingBinding {
        return CreateStreamingBinding.inflate(inflater, container)
    }

    /**
     * The lint check is silenced for the touch listener set on the description field, which does
     * not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This controller backs the click-handler navigator and the navigate-up when a punishment
        // event arrives.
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
            hideOnUserStayPauseFragmentManager(),
            disposables
        )

        // A function reference rather than a binding value, so formState and the listeners re-read
        // the current binding each time they run instead of holding one instance.
        val bindingProvider = ::requireBinding
        // Every handler below reaches the navigator, UI state, event receiver and helper bundles
        // through this one object.
        val formState = CoverImageFormState(
            bindingProvider,
            productNavigator,
            streamingViewModel.uiStateLiveData,
            streamingViewModel,
            reviewDetailDependencies,
            imageDependencies,
            commonToastViewModel
        )

        bindingProvider().backButton.setOnClickListener { formState.navigator.navController.navigateUp() }
        bindingProvider().thumbnailButton.setOnClickListener {
            // The picked image is cropped to the cover's 1:1.5 shape before it is uploaded.
            with(formState.imageDependencies) {
                // The subscription from pickImage is kept in disposables. The crop keeps the 1.0
                // to 1.5 ratio at 1024 by 1536 pixels (1024 × 1.5 = 1536), a picked URI goes to
                // openUri, and failures are logged under the given tag.
                disposables.add(
                    imageChooser.pickImage(
                        { imageCropper.cropImage(it, 1024, 1536, 1.0f, 1.5f, true) },
                        viewEventReceiver::openUri,
                        Timber.tag("CoverImageChooseDialogShower")::e,
                    )
                )
            }
        }
        bindingProvider().productButton.setOnClickListener {
            // With no UI state yet or no selected product, orEmpty passes an empty collection, so
            // the selection screen opens with nothing preselected.
            formState.navigator.openProductSelection(formState.uiState.value?.selectedProduct?.selectedIds.orEmpty())
        }
        // Each of these buttons calls one handler on the event receiver with no arguments; which
        // handler a button reaches is fixed here, not by its name.
        bindingProvider().guideButton.setOnClickListener { formState.viewEventReceiver.onSubmit() }
        bindingProvider().startButton.setOnClickListener { formState.viewEventReceiver.onReload() }
        bindingProvider().attachButton.setOnClickListener { formState.viewEventReceiver.onBackPressed() }

        val descriptionEditText = bindingProvider().descriptionEditText
        // Keyboard shows a Done action for the plain-text input
        descriptionEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes only what the keyboard is told. Without the multi-line flag the
        // keyboard treats the text as single-line and offers the Done action set above, while the
        // field keeps its own line handling.
        descriptionEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        descriptionEditText.setOnTouchListener(ParentTouchInterceptListener())
        // Each edit to the description is passed to the form state through this watcher.
        descriptionEditText.addTextChangedListener(InputTextWatcher(formState))

        bindingProvider().shareButton.setOnClickListener { formState.viewEventReceiver.onRetry() }
        bindingProvider().locationButton.setOnClickListener {
            // The permission answer is kept in the state; the map opens only once it is granted.
            with(formState.locationDependencies) {
                // The permission subscription goes into the shared disposables, like the image
                // picker's.
                disposables.add(
                    permissionRequester.checkPermissionWithMessages(LocationPermission).subscribe { granted ->
                        viewEventReceiver.setRefreshing(granted)
                        if (granted) navigator.openMap()
                    }
                )
            }
        }
        bindingProvider().deleteCurrentLocationButton.setOnClickListener { formState.viewEventReceiver.onClose() }

        val titleEditText = bindingProvider().titleEditText
        // Assigning filters replaces any filters declared in the layout rather than adding to
        // them.
        titleEditText.filters = InputFilterHolder.inputFilters
        titleEditText.addTextChangedListener(QueryTextWatcher(formState))

        // Whatever value the container reports is passed unchanged to showDialog.
        bindingProvider().inputContainer.setOnNoticeInputsChanged { formState.viewEventReceiver.showDialog(it) }
        bindingProvider().voteButton.setOnClickListener { formState.viewEventReceiver.onFollow() }

        // One holder wraps the fragment manager from hideOnUserStayPauseFragmentManager and the
        // other wraps childFragmentManager; GuideDialogHolder receives the child-manager holder
        // first.
        val fragmentManagerHolder = FragmentManagerHolder(hideOnUserStayPauseFragmentManager())
        val fragmentManagerHolder2 = FragmentManagerHolder(childFragmentManager)
        val fragmentViewEventHolder = FragmentViewEventHolder(
            hideOnUserStayPauseFragmentManager(),
            streamingViewModel
        )
        val guideDialogHolder = GuideDialogHolder(
            ::requireBinding,
            fragmentManagerHolder2,
            fragmentManagerHolder,
            fragmentViewEventHolder
        )

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // gets the latest state again when a new view is created. LiveData delivers only while the
        // view is at least STARTED.
        streamingViewModel.uiStateLiveData.observe(
            viewLifecycleOwner,
            guideDialogHolder
        )

        // Collection pauses when the view drops below STARTED and resumes on return. The job is
        // cancelled with the view's lifecycleScope when the view is destroyed. Any emission (the
        // punishment screen ended in an error) closes this screen.
        punishmentViewModel.sharedEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { navController.navigateUp() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
