/*
 * Runs the capture screen of the flash product flow. It inflates a pager binding fed by
 * CaptureBelteFenViewModel's pager model, then turns that view model's LiveData into binding
 * writes, toasts and bottom-sheet moves. The capture view model is built with the fragment-scoped
 * navigator view model, and the fragment answers that navigator's events by popping or navigating.
 * Back presses go through a CaptureBackPressedCallback, and results from the StringInputContract
 * launcher are converted by ImageChooser and handed to the dialog-scoped BelteFenViewModel.
 */
package show.grip.presentation.beltefen.capture

import beltefen.detail.BelteFenDetailAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import capture.CaptureBackPressedCallback
import capture.FlashProductLoadingObserver
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import contract.StringInputContract
import dagger.hilt.android.AndroidEntryPoint
import app.beltefen.DetailImagesBelteFenArgs
import app.common2.findAncestorFragment
import app.common2.findBackPressedOwner
import app.ui.binding.PagerBinding5
import app.imagepick.ImageChooser
import javax.inject.Inject
import pager.FlashReviewProductPagerAdapter
import show.grip.R
import show.grip.presentation.ScreenshotSharedViewModel
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.camera.CameraSharedViewModel
import show.grip.presentation.shared.NavOwnDialogFragment
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class CaptureBelteFenFragment : Hilt_CaptureBelteFenFragment<PagerBinding5>() {

    /**
     * Read only inside captureViewModel's factoryProducer, so captureViewModel must not be touched
     * before Hilt has injected this field.
     */
    @Inject
    lateinit var factory: CaptureBelteFenViewModel.Factory

    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val screenshotSharedViewModel by activityViewModels<ScreenshotSharedViewModel>()

    private val cameraSharedViewModel by activityViewModels<CameraSharedViewModel>()

    /**
     * Scoped to the enclosing flash product dialog, so this screen shares one BelteFenViewModel
     * with its siblings.
     */
    val belteFenViewModel by viewModels<BelteFenViewModel>(ownerProducer = {
        requireNotNull(findAncestorFragment<NavOwnDialogFragment<*>>(NavOwnDialogFragment::class.java))
    })

    /**
     * Scoped to this fragment and passed into the capture view model's factory, so events the
     * capture view model raises there reach the observers set up in onViewCreated.
     */
    private val navigatorViewModel by viewModels<CaptureBelteFenNavigatorViewModel>()

    /**
     * Read from the current binding on each use, so a view rebuilt on return from the detail images
     * has its own sheet moved; touching it before createBinding has run fails in requireBinding.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
        get() = BottomSheetBehavior.from(requireBinding().dragBackground)

    private val imageChooser = ImageChooser(this)

    private val draggingView: View by lazy {
        requireBinding().draggingView
    }

    private val compositeDisposable = LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)

    /**
     * The factory runs on first access and pulls in belteFenViewModel, so that first access fails
     * in requireNotNull unless this fragment sits inside a NavOwnDialogFragment.
     */
    private val captureViewModel by viewModels<CaptureBelteFenViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            factory.create(navigatorViewModel, belteFenViewModel, screenshotSharedViewModel, cameraSharedViewModel)
        }
    )

    private var sheetState = 5

    /**
     * Registered at field initialisation because AndroidX only accepts registerForActivityResult
     * before the fragment reaches CREATED; the result is converted with imageChooser's
     * toSelectedMedias and passed to the shared BelteFenViewModel.
     */
    private val cropImage: ActivityResultLauncher<String> =
        registerForActivityResult(StringInputContract()) { result ->
            belteFenViewModel.onImagesSelect(with(imageChooser) { result.toSelectedMedias() })
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PagerBinding5 =
        PagerBinding5.inflate(inflater, container, false).apply {
            // Lets data-bound LiveData in the layout follow the view lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            setPagerModel(captureViewModel.pagerModel)
            // Uses childFragmentManager, so the pages are child fragments of this screen.
            setPager(FlashReviewProductPagerAdapter(childFragmentManager))
            pagerView.itemList.adapter = BelteFenDetailAdapter()
        }

    override fun onPause() {
        super.onPause()
        // Entering picture-in-picture resets the screen to capture mode before it shrinks.
        if (requireActivity().isInPictureInPictureMode) switchToCaptureMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and not stacked
        // when the view is rebuilt; if no back-pressed owner is found, no callback is added.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            CaptureBackPressedCallback(this)
        )
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner, ::close)
        navigatorViewModel.backEvent.observe(viewLifecycleOwner, ::onBack)
        navigatorViewModel.detailImages.observe(viewLifecycleOwner, ::onDetailImages)
        captureViewModel.timeSubject.observe(viewLifecycleOwner, ::mutateTime)
        captureViewModel.countSubject.observe(viewLifecycleOwner, ::mutateLimitCount)
        captureViewModel.imagesSubject.observe(viewLifecycleOwner, ::mutateMedias)
        captureViewModel.errorState.observe(viewLifecycleOwner, ::mutateErrorImages)
        captureViewModel.job.observe(viewLifecycleOwner, ::onConnection)
        captureViewModel.indexSubject.observe(viewLifecycleOwner, ::scrollToViewHolder)
        captureViewModel.loadingState.observe(viewLifecycleOwner, FlashProductLoadingObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        cropImage.unregister()
    }

    /**
     * The view model sends a block with a ConstraintLayout receiver, run here against bottomView;
     * a null value does nothing.
     */
    private fun onConnection(job: (ConstraintLayout.() -> Unit)?) {
        job?.invoke(requireBinding().bottomView)
    }

    /**
     * The event payload is ignored; any emission pops one entry.
     */
    private fun close(any: Any) {
        findNavController().popBackStack()
    }

    private fun onDetailImages(detailImages: CaptureBelteFenNavigatorViewModel.DetailImages) {
        findNavController().navigate(
            DetailImagesBelteFenArgs(detailImages.images.toTypedArray(), detailImages.currentPosition)
        )
    }


    private fun mutateTime(time: String) {
        requireBinding().time = time
    }
    private fun mutateLimitCount(count: String) {
        requireBinding().limitCount = count
    }
    private fun mutateMedias(medias: List<*>) {
        // Only the count is shown, for example three medias set mediaCount to "3".
        requireBinding().mediaCount = medias.size.toString()
    }
    private fun mutateErrorImages(message: String) {
        commonBrabeLiaViewModel.show(message)
    }
    private fun scrollToViewHolder(index: Int) {
        // Index 0 expands the sheet, 3 collapses it and starts the events loop, 4 only collapses;
        // any other index leaves the sheet alone.
        when (index) {
            0 -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            3 -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                captureViewModel.startEventsLoop()
            }
            4 -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            else -> return
        }
    }

    private fun onBack(any: Any) {
        // A hidden sheet hands the back press to the view model's own back handling; any other
        // sheet state exits the screen.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            captureViewModel.onBackPressed()
        } else {
            captureViewModel.exit()
        }
    }

    fun switchToCaptureMode() {
        (if (view != null) requireBinding() else null)?.tabLayout?.run {
            subtitleText.animate()?.translationX(0f)
            timerText.animate()?.translationX(0f)
            subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            timerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_70))
        }
        captureViewModel.setCaptureMode(CaptureBelteFenScreen.CaptureMode.CAPTURE)
    }

}
