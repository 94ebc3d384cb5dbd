/*
 * Builds the screen for creating or editing a story. The user picks images, which are re-encoded
 * as JPEG files in the cache directory, checked against size and count limits, and handed to
 * CreateStoryViewModel. Picker launchers are registered in onCreate, the binding lives from
 * onCreateView to onDestroyView, and onViewCreated wires the listeners and starts collectors tied
 * to the view lifecycle. Helper objects are built lazily and receive ::bindingNonNull, so they
 * read the current binding each time they call it. View-model state goes to CreateStoryViewState
 * and view-model events go to CreateStoryNavigator, while activity-scoped view models deliver
 * punishment and reservation events.
 */
package co.dalleno.story.ui.create

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.punishment.ui.shared.PunishmentSharedViewModel
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationSharedViewModel
import co.dalleno.story.R
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationUiAction
import co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel
import app.story.ui3.ImageSourceItem
import app.story.ui3.ShortsListViewItem
import app.story.ui3.UiEvent
import app.model5.ImageSource
import app.model5.ImageViewerDomain
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.ui.binding2.SearchScreenBinding
import storycontroller.CreateStoryImageAdapter
import storycontroller.CreateStoryNavigator
import storycontroller.CreateStoryScreenController
import text.WordLimitTextWatcher
import app.bitmap.BitmapScaler
import app.bitmap.CreateStoryBackPressedCallback
import app.story.create.CreateStoryViewState
import app.beltefen.enroll.TitleLengthWatcher as TitleLimitTextWatcher
import app.common2.findBackPressedOwner
import app.common2.setOnClick

@AndroidEntryPoint
class CreateStoryFragment : Hilt_CreateStoryFragment() {

    /**
     * Activity-scoped, so toasts shown here outlive this fragment; addJpgImages reports picking
     * failures through it.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val punishmentViewModel by activityViewModels<PunishmentSharedViewModel>()

    private val reservationViewModel by activityViewModels<ConnectLiveReservationSharedViewModel>()

    private val toastSharedViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Fragment-scoped, so it survives view recreation but not removal of the fragment; every other
     * member reaches it through getViewModel.
     */
    private val createStoryViewModel by viewModels<CreateStoryViewModel>()

    /**
     * onCreate registers only one of these two launchers, depending on photo picker availability;
     * the other stays null, so calls on it through ?. do nothing.
     */
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var imagePickerLauncher: ActivityResultLauncher<String>? = null

    /**
     * One adapter instance is shared by the screen controller and the state renderer, so both work
     * on the same list; its callbacks add, remove and view images.
     */
    private val uiStateAdapterLazy = lazy {
        CreateStoryImageAdapter(::openImagePicker, ::removeImage, ::openImageViewer)
    }

    /**
     * Created on first access in onViewCreated; bindingNonNull is passed as a function so each
     * call reads the binding that exists at that moment.
     */
    private val screenControllerLazy = lazy {
        CreateStoryScreenController(::bindingNonNull, uiStateAdapterLazy.value, getViewModel(), toastSharedViewModel)
    }

    private val uiStateRendererLazy = lazy { CreateStoryViewState(::bindingNonNull, uiStateAdapterLazy.value) }

    private val inputDelegateLazy = lazy { CreateStoryNavigator(this, toastViewModel) }

    /**
     * Receives ::requireContext, so the context is looked up when the scaler needs it, not when it
     * is built.
     */
    private val imageCompressorLazy = lazy { BitmapScaler(::requireContext) }

    private var binding: SearchScreenBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because binding is null there.
     */
    private val bindingNonNull get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to run before the fragment is started, which is why it is
        // done in onCreate; both contracts deliver a List of Uri to addJpgImages.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            photoPickerLauncher =
                registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), ::addJpgImages)
        } else {
            imagePickerLauncher =
                registerForActivityResult(ActivityResultContracts.GetMultipleContents(), ::addJpgImages)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SearchScreenBinding.inflate(layoutInflater)
        this.binding = binding
        return bindingNonNull.root
    }

    override fun onDestroy() {
        super.onDestroy()
        imagePickerLauncher?.unregister()
        photoPickerLauncher?.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be freed while the fragment instance stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // Runs on every resume, so the products the selection screen stored while it was on top
        // are copied into the state when this screen returns.
        viewModel.productSelectionId?.let { key ->
            viewModel.navigationArgument.getStoryProduct(key)?.let { storedResult ->
                viewModel._state.update { it.copy(productIds = storedResult.productIds) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or blank storyId argument means create mode; any other value selects the edit
        // title.
        val isCreateScreen = arguments?.getString("storyId").isNullOrBlank()

        val screenController = screenControllerLazy.value
        val bindingProvider = screenController.bindingProvider
        bindingProvider().title.setText(
            if (isCreateScreen) R.string.create_story_title else R.string.create_story_edit_title
        )

        with(bindingProvider()) {
            backButton.setOnClickListener { screenController.onBack() }
            // Inside with, this is the binding, so the header handler receives the whole binding.
            header.root.setOnClickListener { screenController.onHeader(this) }
            footer.root.setOnClickListener { screenController.onFooter() }
            subtitle.setOnClick { screenController.onFilters() }
        }

        bindingProvider().recyclerView.apply {
            itemAnimator = null
            adapter = screenController.adapter
        }

        val bodyInput = bindingProvider().searchInput
        val viewModel = screenController.viewModel
        val brabeLia = screenController.brabeLia
        // Each text change is forwarded to onTagTextChanged; the limit message is formatted with
        // the literal "1,000".
        bodyInput.addTextChangedListener(
            WordLimitTextWatcher(
                brabeLia,
                bodyInput,
                viewModel::onTagTextChanged,
                bodyInput.context.getString(R.string.create_story_word_limit_message, "1,000")
            )
        )

        with(bindingProvider().toolbar.input) {
            addTextChangedListener(TitleLimitTextWatcher(brabeLia, this) { viewModel.onDescriptionChanged(it.toString()) })
        }

        val optionSwitch = bindingProvider().filters
        optionSwitch.root.setOnClickListener { screenController.onOptionSwitch(optionSwitch) }

        // Collection pauses below STARTED and restarts on return, and it is cancelled when the
        // view is destroyed, so the renderer never touches a released binding.
        getViewModel().state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateRendererLazy.value::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The callback is bound to the view lifecycle and removed with it; if no owner is found,
        // no callback is added.
        findBackPressedOwner()?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(
                viewLifecycleOwner,
                CreateStoryBackPressedCallback(this)
            )
        }

        getViewModel().events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every punishment event closes this screen, whatever it contains.
        punishmentViewModel.sharedEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { findNavController().navigateUp() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only SelectReservation actions pass, and just their reservation reaches the view model.
        reservationViewModel.eventFlow
            .filterIsInstance<ConnectLiveReservationUiAction.SelectReservation>()
            .map { it.reservation }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(getViewModel()::setSelectedReservation)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvent(event: UiEvent) {
        inputDelegateLazy.value.handle(event)
    }

    private fun openImagePicker() {
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            photoPickerLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            imagePickerLauncher?.launch("image/*")
        }
        // Dropping focus from the text input before the picker opens; the click is then logged.
        bindingNonNull.searchInput.clearFocus()
        getViewModel().logClick("body", "photos")
    }

    /**
     * position indexes imageItems including non-Item entries, and removeAt throws if it is out of
     * range. Example: for [X, A, B] where X is not an Item, position 1 removes A and [B] is passed
     * on.
     */
    private fun removeImage(position: Int) {
        val viewModel = getViewModel()
        val items = viewModel._state.value.imageItems.toMutableList()
        val removed = items.removeAt(position)
        ((removed as? ShortsListViewItem.Item)?.source as? ImageSourceItem.Local)?.let { local ->
            Uri.parse(local.path).takeIf { it.scheme == "file" }?.path?.let { File(it).delete() }
        }
        viewModel.updateImageItems(
            items.filterIsInstance<ShortsListViewItem.Item>().map { ShortsListViewItem.Item(it.source) }
        )
    }

    private fun openImageViewer(position: Int) {
        val viewModel = getViewModel()
        val images = viewModel._state.value.imageItems
            .filterIsInstance<ShortsListViewItem.Item>()
            .map {
                when (val source = it.source) {
                    is ImageSourceItem.Local -> ImageSource.LocalUri(source.path)
                    is ImageSourceItem.Remote -> ImageSource.RemoteUrl(source.path)
                }
            }
        // The viewer index is the adapter position minus one, counted in the Item-only list:
        // position 2 opens image index 1.
        val argsId = viewModel.navigationArgument.setImageViewer(ImageViewerDomain(images, position - 1))
        // The event comes back through the events collector to handleEvent; a failed trySend is
        // ignored.
        viewModel.eventsChannel.trySend(UiEvent.OpenImageViewer(argsId))
    }

    private fun addJpgImages(uris: List<Uri>) {
        val bitmapScaler = imageCompressorLazy.value
        // Re-encode every picked image as a JPEG file in the cache directory
        val bitmapsToFiles = uris.mapNotNull { uri ->
            runCatching {
                val contentResolver = bitmapScaler.requireContext().contentResolver
                // ImageDecoder needs API 28; older devices use MediaStore getBitmap. In both cases
                // limitWidth is resolved inside BitmapScaler's scope.
                val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BitmapScaler.run { ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri)).limitWidth() }
                } else {
                    BitmapScaler.run { MediaStore.Images.Media.getBitmap(contentResolver, uri).limitWidth() }
                }
                // createTempFile adds random characters after the prefix, so two images picked in
                // the same millisecond still get different files.
                val file = File.createTempFile(
                    System.currentTimeMillis().toString(),
                    ".jpg",
                    bitmapScaler.requireContext().cacheDir
                )
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                }
                // A kept file is removed when the process exits normally; files that are dropped
                // or removed are deleted at once.
                file.deleteOnExit()
                file
            }.getOrNull()
        }
        // Example: 3 URIs with 1 failure give 2 files, the sizes differ, and one toast is shown.
        val noOfImagesScaled = bitmapsToFiles.size != uris.size
        if (noOfImagesScaled) {
            toastViewModel.showTopPrimaryToast(getString(R.string.create_story_image_upload_failed_message))
        }
        // 10 × 1,048,576 = 10,485,760 bytes; a file of exactly that size is rejected.
        val tenMegabytes: Long = (1024L * 1024L) * 10
        val lessThan10Mb = bitmapsToFiles.filter {
            // Keep only files smaller than 10 MB
            it.length() < tenMegabytes
        }
        val imageUris = lessThan10Mb.map { Uri.fromFile(it) }
        // The files over the limit are deleted here.
        (bitmapsToFiles - lessThan10Mb.toSet()).forEach { it.delete() }
        val noOfImagesGreatThan10Mb = imageUris.size != bitmapsToFiles.size
        if (noOfImagesGreatThan10Mb) {
            toastViewModel.showTopPrimaryToast(getString(R.string.create_story_images_exceeding_size_message))
        }

        val viewModel = getViewModel()
        val currentImages = viewModel._state.value.imageItems.filterIsInstance<ShortsListViewItem.Item>()
        // At most 10 images in total
        val count = minOf(imageUris.size + currentImages.size, 10)
        val newImages = imageUris.map { ShortsListViewItem.Item(ImageSourceItem.Local(it.toString())) }
        // lessThan10Mb and newImages share the same order, so the files deleted here are exactly
        // the ones the slice below leaves out. With 7 current images, drop(3) deletes the last 2
        // new files; with 12 current images, coerceAtLeast turns the negative value into 0 and
        // every new file is deleted.
        lessThan10Mb.drop((count - currentImages.size).coerceAtLeast(0)).forEach { it.delete() }
        // Existing images come first, so new picks are the ones cut when the total exceeds 10.
        viewModel.updateImageItems((currentImages + newImages).slice(0 until count))
    }

    /**
     * Helpers built in this class reach the view model through this accessor.
     */
    fun getViewModel(): CreateStoryViewModel = createStoryViewModel
}
