package factories

import app.gameresult.ScreenshotViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment

/** Makes the live cast screen's screenshot view model through the injected factory. */
internal class ScreenshotViewModelCreator(val fragment: GalnoToNavDestFragment, val case: Int) : () -> ScreenshotViewModel {
    override fun invoke(): ScreenshotViewModel = fragment.interactionFactory.create(fragment.screenshotViewModel)
}
