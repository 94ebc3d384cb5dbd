/*
 * Invoked as a no-argument action. It captures an image from the deps' ImageSourcePicker and hands
 * the viewmodel's coverImageChanged and a logging error handler to Wy.b_2. It then subscribes that
 * observer and registers it in the deps' disposables.
 */
package live.grip.presentation.streamer.update.view.fragment

import app.convert.addToDisposables
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel

internal class CoverImageChooseAction(
    private val receiver: CoverImageChooserDeps
) : () -> Unit {

    override operator fun invoke() {
        val image = receiver.imageChooser.captureImage()
        // delivered on the main thread
        val observed = Wy.u_2(image, Ly.a_2.a())
        // The cast holds because CoverImageChooserDeps accepts only a
        // GripLiveUpdateStreamingViewModel for this field.
        val viewModel = receiver.viewEventReceiver as GripLiveUpdateStreamingViewModel
        val logger = kN.a_2.k("CoverImageChooseDialogShower")
        val errorHandler = CoverImageErrorHandlerCopy(logger)
        val observer = Wy.b_2(
            viewModel::coverImageChanged,
            { error: Throwable -> errorHandler(error) },
            Ry.a_2.c
        )
        observed.a(observer)
        observer.addToDisposables(receiver.disposables)
    }
}
