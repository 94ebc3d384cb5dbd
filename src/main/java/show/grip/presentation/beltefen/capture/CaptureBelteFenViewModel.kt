package show.grip.presentation.beltefen.capture

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.beltefen.CaptureModeVisiblePredicate
import app.beltefen.CenterCropBitmapTransform
import app.beltefen.ModeVisibilityFunction
import app.common2.asLiveDataStream
import app.ui.contract.ToolSource
import app.viewmodel2.BaseViewModel
import beltefen.detail.BelteFenDetailAdapter
import beltefen.detail.BelteFenDetailAddItemViewModel
import beltefen.detail.BelteFenDetailItemViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import extensions.call
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import show.grip.R
import show.grip.presentation.ScreenshotSharedViewModel
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.camera.CameraSharedViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.CaptureMode
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.CaptureTarget
import show.grip.presentation.beltefen.model.BelteFenImage

/**
 * The capture step of the flash product flow. The main (title) image and the detail images live in
 * the flow's shared [BelteFenViewModel]; a captured image goes to the slot [captureTarget] names,
 * and the screen then rests in [CaptureMode.MAIN] with the result sheet open. CAPTURE grabs the
 * playing video through [ScreenshotSharedViewModel], CAMERA asks the camera page for a photo
 * through [CameraSharedViewModel].
 */
class CaptureBelteFenViewModel(
    application: Application,
    private val navigator: CaptureBelteFenScreen.Navigator,
    private val belteFenViewModel: BelteFenViewModel,
    private val screenshotSharedViewModel: ScreenshotSharedViewModel,
    private val cameraSharedViewModel: CameraSharedViewModel,
) : BaseViewModel(application), ToolSource, CaptureBelteFenScreen.CaptureBelteFenImageObserver {

    interface Factory {
        fun create(
            navigator: CaptureBelteFenScreen.Navigator,
            belteFenViewModel: BelteFenViewModel,
            screenshotSharedViewModel: ScreenshotSharedViewModel,
            cameraSharedViewModel: CameraSharedViewModel,
        ): CaptureBelteFenViewModel
    }

    private val captureMode = MutableLiveData<CaptureMode>()

    val captureTarget = MutableLiveData(CaptureTarget.MAIN)

    /** The model the layout binds (mode panel, result sheet). */
    val pagerModel: ToolSource get() = this

    override val cropHeight: BehaviorRelay<Int> = BehaviorRelay.create()

    val imagesSubject: LiveData<List<BelteFenImage>> = belteFenViewModel.imagesSubject.asLiveDataStream()

    private val mainImage: LiveData<BelteFenImage> = belteFenViewModel.imageSubject.asLiveDataStream()

    /** Detail image slots left. */
    val countSubject: LiveData<String> = imagesSubject.map { (DETAIL_IMAGE_LIMIT - it.size).toString() }

    private val lastCapture = MutableLiveData<Pair<Long, Uri>>()

    /** Clock time of the last capture. */
    val timeSubject: LiveData<String> = lastCapture.map {
        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(it.first))
    }

    val errorState = MutableLiveData<String>()

    val loadingState = MutableLiveData(false)

    /** Applied to the bottom bar on each mode change. */
    val job = MutableLiveData<(ConstraintLayout.() -> Unit)?>()

    /** Result sheet position: [SHEET_EXPANDED] or [SHEET_COLLAPSED]. */
    val indexSubject = MutableLiveData<Int>()

    private val capturedImages = SerialDisposable().also { disposables.add(it) }

    private val items: LiveData<List<BelteFenDetailAdapter.DetailItemViewModel>> = imagesSubject.map { images ->
        listOf<BelteFenDetailAdapter.DetailItemViewModel>(
            BelteFenDetailAddItemViewModel(
                "${images.size}/$DETAIL_IMAGE_LIMIT",
                images.size < DETAIL_IMAGE_LIMIT,
                ::onSecondaryAction,
            )
        ) + images.map { BelteFenDetailItemViewModel(it, ::removeDetailImage, ::showDetailImage) }
    }

    init {
        // With no main image yet the screen opens capturing it; otherwise it shows what is there.
        setCaptureMode(if (belteFenViewModel.imageSubject.hasValue()) CaptureMode.MAIN else CaptureMode.CAPTURE)
    }

    fun setCaptureMode(mode: CaptureMode) {
        captureMode.value = mode
        indexSubject.value = if (mode == CaptureMode.MAIN) SHEET_EXPANDED else SHEET_COLLAPSED
        job.value = { visibility = if (mode == CaptureMode.MAIN) View.VISIBLE else View.GONE }
    }

    /**
     * (Re)subscribes to the photos the camera page delivers; a new call replaces the old
     * subscription.
     */
    fun startEventsLoop() {
        capturedImages.set(
            cameraSharedViewModel.capturedBitmap
                .observeOn(Schedulers.io())
                .map(::saveBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onImageCaptured, ::onCaptureError)
        )
    }

    /**
     * The shutter: grabs the playing video in CAPTURE mode, cut to the crop square at [cropHeight]
     * (R8 `ActionLambdaOne` #2), asks the camera page in CAMERA mode.
     */
    fun capture() {
        when (captureMode.value) {
            CaptureMode.CAPTURE -> {
                loadingState.value = true
                val metrics = getApplication<Application>().resources.displayMetrics
                val width = metrics.widthPixels.toFloat()
                val height = metrics.heightPixels.toFloat()
                screenshotSharedViewModel
                    .captureScreenshotForContent(System.currentTimeMillis(), belteFenViewModel.contentId)
                    .map(CenterCropBitmapTransform(this, height, height / width, width))
                    .observeOn(Schedulers.io())
                    .map(::saveBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onImageCaptured, ::onCaptureError)
                    .also { disposables.add(it) }
            }
            CaptureMode.CAMERA -> cameraSharedViewModel.events.call()
            else -> Unit
        }
    }

    /**
     * The target rule (R8 `SwitchCallback` #15): MAIN sets the main image, any other target adds it
     * to the detail images. Either way the screen returns to MAIN.
     */
    fun onImageCaptured(image: BelteFenImage) {
        loadingState.value = false
        if (captureTarget.value == CaptureTarget.MAIN) {
            belteFenViewModel.imageSubject.accept(image)
        } else {
            belteFenViewModel.onImagesSelect(listOf(image))
        }
        lastCapture.value = Pair(System.currentTimeMillis(), image.uri)
        setCaptureMode(CaptureMode.MAIN)
    }

    private fun onCaptureError(throwable: Throwable) {
        loadingState.value = false
        errorState.value = getApplication<Application>().getString(R.string.flash_product_capture_error)
    }

    private fun saveBitmap(bitmap: Bitmap): BelteFenImage {
        val file = File.createTempFile("capture", ".jpg", getApplication<Application>().cacheDir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return BelteFenImage(localUri = Uri.fromFile(file))
    }

    /** Adapter positions count the add button first, so image i sits at position i + 1. */
    private fun removeDetailImage(position: Int) {
        val images = belteFenViewModel.imagesSubject.value.orEmpty()
        belteFenViewModel.imagesSubject.accept(images.filterIndexed { index, _ -> index != position - 1 })
    }

    private fun showDetailImage(position: Int) {
        navigator.showDetailImages(position - 1, belteFenViewModel.imagesSubject.value.orEmpty())
    }

    /** Back with the sheet hidden: a capture in progress returns to MAIN, MAIN leaves the flow. */
    fun onBackPressed() {
        if (captureMode.value != CaptureMode.MAIN) setCaptureMode(CaptureMode.MAIN) else exit()
    }

    fun exit() {
        belteFenViewModel.closeNavigation()
    }

    // The bindings read these on every rebind, so each is built once.
    private val modeVisible = captureMode.map { it != CaptureMode.MAIN }
    private val resultVisible = captureMode.map { it == CaptureMode.MAIN }
    private val iconUri = mainImage.map { it.uri }
    private val maxProgress = MutableLiveData(DETAIL_IMAGE_LIMIT)
    private val progress = imagesSubject.map { it.size }
    private val backButtonVisible = mainImage.map { !it.isImageRequired() }
    private val tabs = MutableLiveData(listOf(CaptureMode.CAPTURE, CaptureMode.CAMERA))
    private val tabIndex = captureMode.map { if (it == CaptureMode.CAPTURE) 0 else 1 }
    private val subtitleRes: LiveData<Int> = captureTarget.map {
        if (it == CaptureTarget.MAIN) R.string.flash_product_capture_target_main else R.string.flash_product_capture_target_sub
    }
    // While the mode panel shows, the control panel in CAPTURE, the timer in CAMERA
    // (R8 CaptureModeVisiblePredicate, ModeVisibilityFunction #0).
    private val panelVisible = modeVisible.map { CaptureModeVisiblePredicate()(captureMode.value!!, it) }
    private val timerVisible = modeVisible.map { ModeVisibilityFunction(0)(captureMode.value, it) as Boolean }
    private val previewUri = lastCapture.map { it.second }

    /** Retakes the main image. */
    private val retakeMainImage = {
        captureTarget.value = CaptureTarget.MAIN
        setCaptureMode(CaptureMode.CAPTURE)
    }

    override fun getModeVisible(): LiveData<Boolean> = modeVisible

    override fun getResultVisible(): LiveData<Boolean> = resultVisible

    override fun getIconUri(): LiveData<Uri> = iconUri

    override fun getItems(): LiveData<List<BelteFenDetailAdapter.DetailItemViewModel>> = items

    override fun getPrimaryAction(): Any = retakeMainImage

    /** Adds a detail image. */
    override fun onSecondaryAction() {
        captureTarget.value = CaptureTarget.SUB
        setCaptureMode(CaptureMode.CAPTURE)
    }

    /** Leaves the result through the navigator's back. */
    override fun getTertiaryAction(): Any = navigator::onBack

    override fun maxProgress(): LiveData<Int> = maxProgress

    override fun progress(): LiveData<Int> = progress

    override fun isBackButtonVisible(): LiveData<Boolean> = backButtonVisible

    override fun tabs(): LiveData<List<CaptureMode>> = tabs

    override fun tabIndex(): LiveData<Int> = tabIndex

    override fun subtitleRes(): LiveData<Int> = subtitleRes

    override fun isPanelVisible(): LiveData<Boolean> = panelVisible

    override fun isTimerVisible(): LiveData<Boolean> = timerVisible

    override fun previewUri(): LiveData<Uri> = previewUri

    override fun pageSelected(): Any = cropHeight

    override fun subtitleClick(): Any = { setCaptureMode(CaptureMode.CAPTURE) }

    override fun timerClick(): Any = { setCaptureMode(CaptureMode.CAMERA) }

    /** Switches which slot the next capture fills. */
    override fun onTitleClick() {
        captureTarget.value = if (captureTarget.value == CaptureTarget.MAIN) CaptureTarget.SUB else CaptureTarget.MAIN
    }

    override fun closeClick(): Any = ::exit

    override fun panelClick(): Any = ::capture

    /** The mode panel's back: from a capture back to the result (see [onBackPressed]). */
    override fun backClick(): Any = ::onBackPressed

    companion object {
        const val DETAIL_IMAGE_LIMIT = 5
        const val SHEET_EXPANDED = 0
        const val SHEET_COLLAPSED = 3
    }
}
