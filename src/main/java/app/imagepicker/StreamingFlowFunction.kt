/*
 * Kind 0 picks a gallery image, crops it and hands the result to the view event receiver on the
 * main thread. Kind 1 shows the next settings tooltip from the view model's tooltip preferences.
 * Every invoke returns Unit, and each subscription is registered with its owner so it can be
 * disposed later.
 */
package app.imagepicker

import app.createstreaming.ViewEventReceiver
import show.grip.presentation.galnoto.GalnoToViewModel
import app.galnoto.subscribe.StreamingSubscribeCallbacks
import app.tooltip.nextSettingTooltip
import app.util.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

/**
 * Bound reference to a no-argument member; [kind] selects which receiver type and member it targets.
 */
class StreamingFlowFunction : FunctionReferenceImpl, () -> Any {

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
                // Each gallery result goes through cropImageAsync, and the crop completes before
                // observeOn switches to the main thread for onCoverImageChosen. A failure at any
                // step is logged.
                dependencies.imagePicker.pickFromGallery()
                    .flatMap(dependencies::cropImageAsync)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        (dependencies.viewEventReceiver as ViewEventReceiver)::onCoverImageChosen,
                        Timber.tag("CreateStreamingDialogShower")::e
                    )
                    .addTo(dependencies.disposables)
            }

            else -> {
                val fragment = receiver as GalnoToViewModel
                // The doOnSubscribe callback runs when the tooltip stream is subscribed.
                // Completion needs no handling, so an empty action is passed and only errors are
                // logged.
                val disposable = nextSettingTooltip(fragment.tooltipPreferences)
                    .doOnSubscribe(StreamingSubscribeCallbacks(fragment, 28))
                    .subscribe(Functions.EMPTY_ACTION, Timber.tag("Streaming")::e)
                fragment.addDisposable(disposable)
            }
        }
        return Unit
    }

    private companion object {

        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> GalnoToViewModel::class.java
            else -> ImagePickerDependencies::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            1 -> "showNextNewSettingTooltip"
            else -> "onSelectPhotoItemChosen"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "showNextNewSettingTooltip()V"
            else -> "onSelectPhotoItemChosen()V"
        }
    }
}
