/*
 * Packs three no-argument actions into one function-reference type; the constructor sets the bound
 * receiver and `_arity`, and invoke dispatches on it. One action forwards a hashtag more-item
 * click. Another picks a cover image and hands it to the streaming view model on the main thread.
 * The third flips prompter mode and saves it. Both Rx subscriptions are added to their owner's
 * disposables, and their errors go to Timber.
 */
package calvarix

import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import app.util.BooleanUtils
import app.web.nav.ThrowableConsumer
import createstreaming.CoverImageUpdater
import app.dispatch.ConsumerAdapter
import app.dispatch.ValueAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import kotlin.jvm.internal.FunctionReferenceImpl
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import galnoto.ErrorReporterRef
import show.grip.presentation.galnoto.GalnoToViewModel
import app.convert.DisposableExtensions
import app.streaming.ui.CoverImageChooser
import app.streaming.ui.ErrorReporterReference
import timber.log.Timber
import shorts.ui.ShortsPlayerEvents

class ShortsFunctionRef : FunctionReferenceImpl, () -> Any? {

    // selects which bound receiver and method this reference calls
    val _arity: Int

    /**
     * Binds the no-argument more-item method, which is declared on ShortsPlayerEvents, so the
     * arity is 0.
     */
    constructor(model: ShortsViewModel) : super(
        0,
        model,
        ShortsPlayerEvents::class.java,
        "onHashtagMoreItemClicked",
        "onHashtagMoreItemClicked()V",
        0,
    ) {
        _arity = 0
    }

    /**
     * kind 2 binds GalnoToViewModel.togglePrompterMode; any other kind binds
     * CoverImageChooser.onImageCaptured.
     */
    constructor(target: Any?, kind: Int) : super(
        0,
        target,
        if (kind == 2) GalnoToViewModel::class.java else CoverImageChooser::class.java,
        if (kind == 2) "togglePrompterMode" else "onImageCaptured",
        if (kind == 2) "togglePrompterMode()V" else "onImageCaptured()V",
        0,
    ) {
        _arity = kind
    }

    /**
     * Always returns Unit; errors in the Rx actions arrive through their error consumers, not
     * through this call.
     */
    override fun invoke(): Any? {
        when (_arity) {
            0 -> {
                val target = receiver as ShortsPlayerEvents
                target.onHashtagMoreItemClicked()
            }
            1 -> {
                val target = receiver as CoverImageChooser
                // The selection is observed on the main thread, so the updater reaches the view
                // model from the UI thread.
                val image = target.imageSource.select()
                    .observeOn(AndroidSchedulers.mainThread())
                val viewModel = target.viewModel as GripLiveCreateStreamingViewModel
                val onSuccess = ConsumerAdapter(7, CoverImageUpdater(viewModel))
                val logger = Timber.Forest
                logger.tag("CoverImageChooseDialogShower")
                val onError = ValueAdapter(
                    11,
                    ErrorReporterReference(1, logger, Timber.Tree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0),
                )
                val disposable = image.subscribe(onSuccess, onError)
                DisposableExtensions.addToDisposables(disposable, target.disposables)
            }
            else -> {
                val target = receiver as GalnoToViewModel
                // The new mode is the inverse of the current state as judged by
                // BooleanUtils.isTrue.
                val enabled = !BooleanUtils.isTrue(target.prompterModeState.current())
                val completable = target.prompterSettings.repository.setPrompterMode(enabled)
                val logger = Timber.Forest
                logger.tag("Streaming")
                val onError = ThrowableConsumer(
                    4,
                    ErrorReporterRef(1, logger, Timber.Tree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0),
                )
                // Success needs no action, so an empty action is passed, and the subscription is
                // registered with the view model.
                val disposable = completable.subscribe(Functions.EMPTY_ACTION, onError)
                target.addDisposable(disposable)
            }
        }
        return Unit
    }
}
