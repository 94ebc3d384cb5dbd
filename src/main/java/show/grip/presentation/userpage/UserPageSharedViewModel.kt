package show.grip.presentation.userpage

import androidx.lifecycle.ViewModel
import relay.RelayFactory

/**
 * Holds state that sibling screens of the user page share, as long as this ViewModel lives.
 */
class UserPageSharedViewModel : ViewModel() {
    val offsetRelay = RelayFactory.create<Float>("create(...)")
}
