package contentfactory

import app.main.navigation.ContentActionViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment

/** Makes the live cast screen's content action view model through the injected factory. */
internal class ContentActionViewModelCreator(val fragment: GalnoToNavDestFragment, val case: Int) : () -> ContentActionViewModel {
    override fun invoke(): ContentActionViewModel = fragment.contentActionFactory.create(fragment.brabeLiaViewModel)
}
