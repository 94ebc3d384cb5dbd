package owners

import androidx.lifecycle.ViewModelStoreOwner
import show.grip.presentation.galnoto.GalnoToNavDestFragment

/** The owner of the live cast screen's filter control view model: the screen itself. */
internal class FilterControlOwnerProducer(val fragment: GalnoToNavDestFragment, val case: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
