/*
 * Runs one of two no-argument actions chosen by kind. Kind 0 takes a photo through the picker and
 * delivers the processed image to the view event receiver on the main thread. Kind 1 shows the
 * view model's streaming setting dialog. Constructor metadata comes from the companion tables
 * keyed by the same kind.
 */
package app.imagepicker

import app.common.showSafely
import app.createstreaming.ViewEventReceiver
import show.grip.presentation.galnoto.GalnoToViewModel
import app.photo.PhotoCallbacks
import app.util.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

/**
 * Bound reference to a no-argument member; [kind] selects which receiver type and member it targets.
 */
class StreamingDialogFunction : FunctionReferenceImpl, () -> Any {

    val kind: Int

    constructor(
        receiver: Any?,
        kind: Int
    ) : super(0, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val dependencies = receiver as ImagePickerDependencies
                // Results switch to the main thread before onCoverImageChosen runs, and errors are
                // logged rather than thrown. The subscription joins dependencies.disposables so it
                // is cleared with them.
                dependencies.imagePicker.takePhoto()
                    .flatMap(PhotoCallbacks(dependencies, 1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        (dependencies.viewEventReceiver as ViewEventReceiver)::onCoverImageChosen,
                        Timber.tag("CreateStreamingDialogShower")::e
                    )
                    .addTo(dependencies.disposables)
            }

            else -> showSafely((receiver as GalnoToViewModel).streamingSettingDialog)
        }
        return Unit
    }

    private companion object {

        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> GalnoToViewModel::class.java
            else -> ImagePickerDependencies::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            1 -> "showStreamingSettingDialog"
            else -> "onTakePhotoItemChosen"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "showStreamingSettingDialog()V"
            else -> "onTakePhotoItemChosen()V"
        }
    }
}
