/*
 * Starts asynchronous work on its receiver, chosen by variant. Variant 0 runs the cover-image
 * pick, variant 1 starts a profile-image coroutine, and any other value starts a tooltip
 * completable on a GalnoToViewModel. Each branch ties its work to the receiver's lifetime:
 * subscriptions go into a disposable container, and the coroutine runs in viewModelScope. The
 * receiver must match the cast for its variant, or invoke throws ClassCastException.
 */
package app.streaming.ui

import androidx.lifecycle.viewModelScope
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import app.galnoto.rx.GalnoToCallback
import show.grip.presentation.galnoto.GalnoToViewModel
import app.convert.addTo
import timber.log.Timber as Logger
import app.profile.edit2.ProfileImageTermsCoroutine
import app.rx.functions.DorriNor
import app.rx.schedulers.SchedulerProvider
import app.streams.CompletableSources
import kotlinx.coroutines.launch

/**
 * A reference to an action that starts a subscription or coroutine on its receiver.
 */
class SubscriptionReference(
    private val receiver: Any,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val chooser = receiver as CoverImageChooser
                val chosenImage = chooser.imageChooser.chooseImage()
                    .observeOn(SchedulerProvider.scheduler())
                // The cast always holds because CoverImageChooser's constructor accepts only this
                // view model type.
                val viewModel = chooser.viewEventReceiver as GripLiveCreateStreamingViewModel
                val onChosen = CoverImageReference(viewModel)
                val logger = Logger
                logger.tag("CoverImageChooseDialogShower")
                val subscription = chosenImage.subscribe(onChosen, ErrorHandlerReference(logger))
                subscription.addTo(chooser.disposables)
            }
            1 -> {
                val viewModel = receiver as ProfileEditViewModel
                // Set before launch so the flag is already true when the coroutine starts;
                // errorHandler is passed as the coroutine context.
                viewModel.isSaving = true
                viewModel.viewModelScope.launch(
                    viewModel.errorHandler,
                    block = ProfileImageTermsCoroutine(viewModel, null)
                )
            }
            else -> {
                val viewModel = receiver as GalnoToViewModel
                // doOnSubscribe runs GalnoToCallback variant 0 at subscription time, before the
                // tooltip source does its work.
                val completable = CompletableSources.from(viewModel.tooltipSource)
                    .doOnSubscribe(GalnoToCallback(viewModel, 0))
                val logger = Logger
                logger.tag("Streaming")
                val subscription = completable.subscribe(DorriNor.EMPTY_ACTION, ErrorHandlerReference(logger))
                // The view model owns this subscription.
                viewModel.addDisposable(subscription)
            }
        }
    }
}
