/*
 * Shows a frameless dialog with a notice input form bound to ZalvoFenViewModel, which is built
 * from three activity-scoped shared view models and the live ID in the fragment arguments.
 * onViewCreated turns the view model's events into UI actions: a cover source picker, navigation
 * to the map setting and product selection screens, confirm dialogs and dismissal. A cover image
 * is taken by camera or picked from the gallery, cropped, and handed to uploadCoverImage. The
 * disposables for those requests go to a container built with the view lifecycle owner LiveData.
 * createBinding sets up the input fields and binds the view model to the layout.
 */
package show.grip.presentation.zalvofen

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import app.ui.contract.ParentTouchInterceptListener as RecyclerBindingBase
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import app.common2.dismissSafely
import app.imagepick.ContextHolder
import app.zalvofen.ActionToProductSelectionNavDestArgs
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.imagepick.ImageChooser
import app.main.navigation.InputFilterHolder as BlockUser
import app.zalvofen.ActionToSettingMapDirections
import app.zalvofen.ZalvoFenDialogArgs
import show.grip.R
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import app.adapter.DialogFactory
import dialog.commonConfirmDialog
import timber.log.Timber
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ZalvoFenDialogFragment : Hilt_ZalvoFenDialogFragment<NoticeInputBinding>() {

    @Inject
    internal lateinit var viewModelFactory: ZalvoFenViewModel.Factory

    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val settingMapViewModel: SettingMapSharedViewModel by activityViewModels()

    private val productSelectionViewModel : ProductSelectionSharedViewModel by activityViewModels()

    /**
     * The factory runs on first access, which happens in onViewCreated. By then requireArguments
     * succeeds, while it throws on a fragment with no arguments.
     */
    private val galnoToViewModel : ZalvoFenViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(brabeLiaViewModel, settingMapViewModel, ZalvoFenDialogArgs.fromBundle(requireArguments()).liveId, productSelectionViewModel) }
    )

    /**
     * Built with the fragment's viewLifecycleOwnerLiveData; both image requests in
     * showCoverSourceDialog add their disposables here.
     */
    private val lifecycleCompositeDisposable : LifecycleCompositeDisposable =
        LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)

    private val mediaSelectPresenterHelper : ImageChooser = ImageChooser(this)

    /**
     * Lazy because requireContext throws until the fragment is attached; it is first used inside
     * the crop lambda.
     */
    private val providedDependency by lazy { ContextHolder(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when it creates the dialog, so setStyle has to run
        // here, before that happens.
        setStyle(STYLE_NO_FRAME, R.style.TasteCameraBottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event's value is ignored; each emission opens the source picker again.
        galnoToViewModel.messageEvent.observe(
            viewLifecycleOwner,
            Observer { showCoverSourceDialog() }
        )

        // The emitted value becomes the argument of the map setting destination.
        galnoToViewModel.mapParamRelay.observe(
            viewLifecycleOwner,
            Observer { findNavController().navigate(ActionToSettingMapDirections(it)) }
        )

        galnoToViewModel.saveCompleteEvent.observe(
            viewLifecycleOwner,
            // The event is posted as null, so the observer takes a nullable value.
            Observer<Any?> { dismissSafely() }
        )

        // Each message opens a confirm dialog that has only an OK button, hosted in
        // childFragmentManager.
        galnoToViewModel.noticeRequiredEvent.observe(
            viewLifecycleOwner,
            Observer { message -> commonConfirmDialog(childFragmentManager, null) { it.message { message }; it.positiveButton({ android.R.string.ok }) } }
        )

        // Product selection requests are collected only while the view is at least STARTED, so
        // none is handled while the dialog is in the background.
        val closeFlow = galnoToViewModel.productSelectionRequest
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        // The scope is cancelled when the view is destroyed, and each emitted set of IDs goes to
        // openProductSelection.
        closeFlow.onEach(::openProductSelection)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Like saveCompleteEvent, the value is ignored and the dialog is dismissed.
        galnoToViewModel.dismissEvent.observe(viewLifecycleOwner, Observer<Any?> { dismissSafely() })
    }

    /** The cover's source: a new photo or one from the album, cropped to 2:3 and uploaded. */
    private fun showCoverSourceDialog() {
        val crop = { uri: android.net.Uri -> providedDependency.cropImage(uri, 1024, 1536, 1.0f, 1.5f, true) }
        // Failures are only logged under this tag; the user sees no message.
        val onError = { e: Throwable -> Timber.tag("ZalvoFenDialogFragment").e(e) }
        // Both options share the same crop step and the same upload target, and differ only in how
        // the image is obtained.
        DialogFactory.create(SelectorDialogFragment).run {
            addItem(getString(R.string.upload_sub_option_recording)) {
                lifecycleCompositeDisposable.add(mediaSelectPresenterHelper.takePhoto(crop, galnoToViewModel::uploadCoverImage, onError))
            }
            addItem(getString(R.string.upload_sub_option_title_gallery)) {
                lifecycleCompositeDisposable.add(mediaSelectPresenterHelper.pickImage(crop, galnoToViewModel::uploadCoverImage, onError))
            }
            show(childFragmentManager, null)
        }
    }

    /** Opens product selection with the live's products; past 200 it opens with none and says so. */
    private fun openProductSelection(selectedIds: Set<String>) {
        // With 201 selected IDs the screen opens with an empty list and a toast is shown; with 200
        // IDs it gets all of them.
        val ids = if (selectedIds.size > 200) emptyList<String>().also { brabeLiaViewModel.showToast(R.string.live_edit_too_many_products) } else selectedIds
        findNavController().navigate(ActionToProductSelectionNavDestArgs(ids.toTypedArray(), true, -1L))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NoticeInputBinding =
        NoticeInputBinding.inflate(inflater, container, false).also {
            with(it.inputField) {
                // With the Done action and a plain text raw input type, the keyboard offers Done
                // instead of a new-line key.
                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                setOnTouchListener(RecyclerBindingBase())
            }
            // Only the nested notice field gets these filters; inputField does not.
            it.noticeHolder.et.filters = BlockUser.inputFilters
            // Data binding needs the view lifecycle owner to follow LiveData from
            // galnoToViewModel, and it must be set before the binding outlives the view.
            it.lifecycleOwner = viewLifecycleOwner
            // The layout reads galnoToViewModel through this variable, so it is set last, after
            // the field setup and the lifecycle owner.
            it.setViewModel(galnoToViewModel)
        }
}
