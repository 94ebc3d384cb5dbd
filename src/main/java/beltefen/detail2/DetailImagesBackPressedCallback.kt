package beltefen.detail2

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import show.grip.presentation.beltefen.detailimages.DetailImagesBelteFenFragment

/**
 * Back on the detail images leaves them for the screen below.
 */
class DetailImagesBackPressedCallback(private val fragment: DetailImagesBelteFenFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().popBackStack()
    }
}
