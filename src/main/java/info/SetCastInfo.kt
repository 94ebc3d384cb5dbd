package info

import androidx.navigation.fragment.findNavController
import show.grip.presentation.galnoto.GalnoToNavDestFragment

/** A back press on the live cast screen: leaves the screen. */
internal class SetCastInfo(val fragment: GalnoToNavDestFragment, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.findNavController().popBackStack()
    }
}
